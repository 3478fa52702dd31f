package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;
import app.main.AppPrefs;
import app.net.retrofit.rx.ResponseObservables;
import app.util2.WebResourceManager;

/**
 * Fetches the manifest of the web resources (the offline pages), keeps its version and downloads
 * the resources it lists.
 */
public class ResourceInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        runOnMainDelayed(() -> ResponseObservables.toObservable(KwaiApp.getWebApiService().resourceConfig())
                .subscribe(bundle -> {
                    AppPrefs.saveResCacheConfig(bundle);
                    if (bundle.useCache && bundle.resources != null) {
                        WebResourceManager.syncResources(bundle.resources);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
