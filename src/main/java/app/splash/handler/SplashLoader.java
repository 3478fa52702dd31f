/*
 * Turns splash info into an observable result, with two shared instances: IMAGE emits a cache
 * entry and NOTHING completes empty.
 */
package app.splash.handler;

import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;

import io.reactivex.Observable;

public interface SplashLoader<RESULT extends SplashCache> {

  SplashLoader<SplashCache> IMAGE = new SplashCacheLoader();
  SplashLoader NOTHING = new EmptySplashLoader();

  Observable<RESULT> load(SplashScreenInfo info);
}
