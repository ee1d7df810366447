// Stand-in for rxhttp.wrapper.param.RxHttp, the class rxhttp-compiler generates (liujingxing RxHttp
// 2.x, not served): form/GET requests with params and headers over the global OkHttpClient
// (rxhttp.RxHttpPlugins), parsed with Gson on the io scheduler. Relative URLs are resolved against
// the default domain, which the generated class takes from the app's @DefaultDomain field and
// this stand-in from setDefaultDomain.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.SimpleParser;

public class RxHttp<R extends RxHttp<R>> {
    private static String defaultDomain = "";
    private final String url;
    private final boolean form;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();

    RxHttp(String url, boolean form) {
        this.url = url;
        this.form = form;
    }

    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        params.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addHeader(String key, String value) {
        headers.add(new String[]{key, value});
        return (R) this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }

    public <T> Observable<T> asParser(SimpleParser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request buildRequest() {
        String full = url.startsWith("http://") || url.startsWith("https://") ? url
                : defaultDomain.endsWith("/") && url.startsWith("/") ? defaultDomain + url.substring(1)
                : defaultDomain + url;
        Request.Builder builder = new Request.Builder();
        for (String[] h : headers) builder.addHeader(h[0], h[1]);
        if (form) {
            FormBody.Builder body = new FormBody.Builder();
            for (String[] p : params) body.add(p[0], p[1]);
            return builder.url(full).post(body.build()).build();
        }
        HttpUrl.Builder query = HttpUrl.get(full).newBuilder();
        for (String[] p : params) query.addQueryParameter(p[0], p[1]);
        return builder.url(query.build()).get().build();
    }
}
