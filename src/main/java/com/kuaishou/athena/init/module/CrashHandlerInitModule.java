/*
 * Hands the Application to ErrorToastManager at app creation to set up its global exception
 * handling.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.core.main.util.crash.ErrorToastManager;

/**
 * 全局异常
 * */
public class CrashHandlerInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        // 设置全局异常
        ErrorToastManager.getInstance().init(application);
    }

}
