package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import com.kwai.yoda.hybrid.HybridManagerImpl;

/**
 * Loads the web container's offline package versions and configs once the main thread is idle.
 */
public class YodaInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        runWhenIdle(() -> runInBackground(HybridManagerImpl::getInstance));
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
