package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.main.AppPrefs;

/**
 * Records the time of the first start after install; CurrentUser.isKayakNewUser reads it.
 */
public class StartupInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (isMainProcess() && AppPrefs.getNewInstallTimeStamp() <= 0) {
            AppPrefs.setNewInstallTimeStamp(System.currentTimeMillis());
        }
    }
}
