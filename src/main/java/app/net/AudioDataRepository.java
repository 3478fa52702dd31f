package app.net;

import com.kuaishou.athena.KwaiApp;

import java.util.ArrayList;
import java.util.List;

import q.E;

public class AudioDataRepository extends AbstractCookieInjector {

  @Override
  public List<q.s_2> collectInterceptors(E url) {
    List<q.s_2> interceptors = new ArrayList<>();
    // Auth cookies are added only while a temporary token is held. Otherwise the list stays empty.
    if (KwaiApp.ME.tempTokenRef.get() != null) {
      addAuthCookies(url, interceptors);
    }
    return interceptors;
  }
}
