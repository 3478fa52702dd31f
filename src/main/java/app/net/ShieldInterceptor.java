/*
 * Lazily created singleton that adds the authorization cookies to every request. Unlike the
 * variant that first checks for a temporary token, it does this with no condition.
 */
package app.net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 单例，总是加入授权 cookie.
 */
public class ShieldInterceptor extends AbstractCookieInjector {

  public static volatile ShieldInterceptor INSTANCE;

  public static ShieldInterceptor getInstance() {
    // Double-checked locking: because INSTANCE is volatile, a thread that sees it non-null also
    // sees a fully constructed object.
    if (INSTANCE == null) {
      synchronized (ShieldInterceptor.class) {
        if (INSTANCE == null) {
          INSTANCE = new ShieldInterceptor();
        }
      }
    }
    return INSTANCE;
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    List<Cookie> interceptors = new ArrayList<>();
    addAuthCookies(url, interceptors);
    return interceptors;
  }
}
