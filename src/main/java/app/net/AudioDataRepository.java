/*
 * Supplies cookies for a request only while a temporary token is held: loadForRequest fills a
 * fresh list through addAuthCookies when tempTokenRef is set and otherwise returns it empty.
 */
package app.net;

import com.kuaishou.athena.KwaiApp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class AudioDataRepository extends AbstractCookieInjector {

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    List<Cookie> interceptors = new ArrayList<>();
    if (KwaiApp.ME.tempTokenRef.get() != null) {
      addAuthCookies(url, interceptors);
    }
    return interceptors;
  }
}
