// Stand-in for rxhttp.wrapper.parse.SimpleParser (liujingxing RxHttp 2.x, not served): turns a
// successful response body into T with Gson; T comes from the anonymous subclass's type argument
// or from the constructor.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.GsonUtil;

public class SimpleParser<T> {
    protected final Type mType;

    protected SimpleParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public SimpleParser(Type type) {
        mType = type;
    }

    @SuppressWarnings("unchecked")
    public T onParse(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " from " + response.request().url());
        }
        String body = response.body() == null ? "" : response.body().string();
        T result = mType == String.class ? (T) body : GsonUtil.fromJson(body, mType);
        if (result == null) throw new IOException("Empty body from " + response.request().url());
        return result;
    }
}
