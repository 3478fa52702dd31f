package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;
import app.net.retrofit.rx.ResponseObservables;
import app.splash.manager.SplashResourceManager;

/**
 * Downloads the images and videos of the next splash screens ahead, so the splash shows them from
 * the cache.
 */
public class SplashInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        runOnMainLongDelayed(() -> ResponseObservables.toObservable(KwaiApp.getApiService().splashConfig())
                .subscribe(info -> {
                    if (!SplashResourceManager.isAllCached(info)) {
                        SplashResourceManager.downloadResources(info);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
