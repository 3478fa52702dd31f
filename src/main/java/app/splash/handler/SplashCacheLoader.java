/*
 * Builds a single SplashCache for a splash entry and emits it once through Observable.just. The
 * entry holds one image: the absolute path of the local file when it has been downloaded,
 * otherwise the remote URL while a download is started. SplashResourceManager maps the URL to its
 * local file.
 */
package app.splash.handler;

import com.google.common.collect.Lists;
import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;

import app.splash.manager.SplashResourceManager;

import java.io.File;

import io.reactivex.Observable;

public class SplashCacheLoader implements SplashLoader<SplashCache> {

  @Override
  public Observable<SplashCache> load(SplashScreenInfo info) {
    SplashCache cache = new SplashCache();
    cache.info = info;

    File file = SplashResourceManager.getImageFile(info.cdnUrl
        .mUrl);
    if (!file.exists()) {
      // Not cached yet: start the download and show the remote image meanwhile.
      SplashResourceManager.downloadResources(info);
      cache.images = Lists.newArrayList(info.cdnUrl.mUrl);
    } else {
      // An absolute path is used so the entry points at the downloaded file and not at the remote
      // URL.
      cache.images = Lists.newArrayList(file.getAbsolutePath());
    }
    return Observable.just(cache);
  }
}
