package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.login.share.KwaiSdk;

public class KwaiAuthInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        // The auth SDK initializes only when isMainProcess() is true.
        if (!isMainProcess()) {
            return;
        }
        KwaiSdk.init();
    }
}
