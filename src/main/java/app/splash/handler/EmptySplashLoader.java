package app.splash.handler;

import com.kuaishou.athena.business.splash.model.SplashScreenInfo;

import k.a.A;

public class EmptySplashLoader implements SplashLoader {

  @Override
  public A load(SplashScreenInfo info) {
    // Completes with no item, so subscribers never receive a cache.
    return A.empty();
  }
}
