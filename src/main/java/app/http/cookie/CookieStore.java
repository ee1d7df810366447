/*
 * Extends OkHttp's CookieJar with direct load and save calls keyed by request URL.
 */
package app.http.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface CookieStore extends CookieJar {

    List<Cookie> loadCookies(HttpUrl url);

    void saveCookies(HttpUrl url, List<Cookie> cookies);


}
