/*
 * Receives the loaded splash cache. It hands the cache to the splash presenter for display, or
 * resumes the normal launch when the cache has no images.
 */
package app.main;

import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.business.splash.model.SplashCache;

import app.CollectionUtils;
import app.helper.StringUtils2;

import io.reactivex.functions.Consumer;

import app.log2.SpaceShipLog;

public class SplashCacheConsumer implements Consumer<SplashCache> {

    public final SplashActivity splashActivity;

    @Override
    public void accept(SplashCache splashCache) throws Exception {
        // Only a non-empty image list is shown; the first image is logged to identify which cache
        // was picked.
        if (!CollectionUtils.isEmpty(splashCache.images)) {
            SpaceShipLog.d("Splash", 
            StringUtils2.builder("splashCache  ").append(splashCache.images.get(0)).toString());
            // The presenter receives the activity's splash subject together with the cache.
            SplashActivity.getPresenter(this.splashActivity)
            .bind(splashCache, SplashActivity.getSplashSubject(this.splashActivity));
        } else {
            SpaceShipLog.d("Splash", "splashCache is null ");
            // This branch must resume the launch itself, because nothing is bound to the presenter
            // here.
            SplashActivity.continueLaunch(this.splashActivity);
        }
    }

    public SplashCacheConsumer(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
