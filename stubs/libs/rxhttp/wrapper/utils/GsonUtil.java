// Stand-in for rxhttp.wrapper.utils.GsonUtil (liujingxing RxHttp 2.x, not served): one shared Gson.
package rxhttp.wrapper.utils;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
