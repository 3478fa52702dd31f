/*
 * Base OkHttp cookie jar that builds host-scoped cookies and can add the current account's token,
 * user id and device id to a request's cookie list. Cookies from responses are dropped, and
 * subclasses supply loadForRequest.
 */
package app.net;

import com.kuaishou.athena.KwaiApp;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public abstract class AbstractCookieInjector implements CookieJar {

  public Cookie buildCookie(String name, String value, String host) {
    return new Cookie.Builder()
            .domain(host)
            .name(name)
            .value(value)
            .build();
  }

  /**
   * Does nothing when url or cookies is null. Otherwise it appends three cookies scoped to url's
   * host, so the caller must pass a mutable list.
   */
  public void addAuthCookies(HttpUrl url, List<Cookie> cookies) {
    if (url != null && cookies != null) {
      cookies.add(buildCookie("spaceship.api_st", KwaiApp.ME.getToken(), url.host()));
      cookies.add(buildCookie("userId", KwaiApp.ME.getTokenUser(), url.host()));
      cookies.add(buildCookie("did", KwaiApp.DEVICE_ID, url.host()));
    }
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> list) {
    // do nothing
  }
}
