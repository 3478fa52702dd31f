/*
 * RxJava mapping step in the splash flow. It turns the splash screen info into a stream of cached
 * splash content. When it receives the EMPTY marker instead, it logs a timeout, resumes the launch
 * and returns a source that ends without items.
 */
package app.main;

import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;

import app.log2.SpaceShipLog;
import app.splash.manager.SplashConfigDataManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Objects;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class SplashCacheMapper implements Function<SplashScreenInfo, ObservableSource<SplashCache>> {

    public final SplashActivity splashActivity;
    
    @Override
    public ObservableSource<SplashCache> apply(@NonNull SplashScreenInfo splashScreenInfo) throws Exception {
        // The comparison uses equals rather than identity, so any info equal to EMPTY is treated
        // as the timeout marker.
        if (Objects.equals(splashScreenInfo, SplashScreenInfo.EMPTY)) {
            SpaceShipLog.d("Splash", "time out");
            SplashActivity.continueLaunch(this.splashActivity);
            // Source that completes at once without emitting
            return Observer::onComplete;
        }
        // Otherwise the SplashConfigDataManager singleton supplies the cache stream for this info.
        return SplashConfigDataManager.getInstance().loadSplashCache(splashScreenInfo);
    }

    public SplashCacheMapper(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

}
