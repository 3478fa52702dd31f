package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.client.common.login.AuthSdk;

public class KwaiAuthInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        // The auth SDK initializes only when isNonMainProcess() is true.
        if (!isNonMainProcess()) {
            return;
        }
        AuthSdk.init();
    }
}
