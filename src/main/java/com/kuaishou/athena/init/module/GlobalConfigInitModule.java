/*
 * Copies app-wide values from KwaiApp and the build config into AppGlobals' static fields. The
 * debug flag, application, context and version are set when the base context is attached, and the
 * root directory is set at app creation.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;

import com.kuaishou.athena.KwaiApp;

import app.AppGlobals;
import app.config.BuildConfig;
import app.init.InitTask;

public class GlobalConfigInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        AppGlobals.sRoot = KwaiApp.ROOT_DIR;
    }

    @Override
    public void onContextAttached(Context context) {
        AppGlobals.DEBUG = BuildConfig.DEBUG;
        AppGlobals.theApp = KwaiApp.theApp;
        // appContext and sContext both get the attached context, not the application object stored
        // in theApp.
        AppGlobals.appContext = AppGlobals.sContext = context;
        AppGlobals.VERSION = KwaiApp.VERSION;
        AppGlobals.VERSION_CODE = KwaiApp.VERSION_CODE;
    }
}
