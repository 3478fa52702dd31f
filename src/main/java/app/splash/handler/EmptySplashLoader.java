/*
 * Splash loader that emits no value and completes at once, whatever info it gets.
 */
package app.splash.handler;

import com.kuaishou.athena.business.splash.model.SplashScreenInfo;

import io.reactivex.Observable;

public class EmptySplashLoader implements SplashLoader {

  @Override
  public Observable load(SplashScreenInfo info) {
    return Observable.empty();
  }
}
