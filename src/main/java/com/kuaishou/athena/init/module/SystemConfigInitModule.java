package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.init.InitTask;
import app.main.AppPrefs;
import app.net.retrofit.rx.ResponseObservables;

/**
 * Fetches the server's feature switches and keeps them in AppPrefs, at start and on each return to
 * the foreground.
 */
public class SystemConfigInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (isMainProcess()) {
            requestConfig();
        }
    }

    @Override
    public void onForeground() {
        requestConfig();
    }

    private void requestConfig() {
        ResponseObservables.toObservable(KwaiApp.getApiService().systemConfig())
                .subscribe(AppPrefs::saveFeatureConfig, Throwable::printStackTrace);
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
