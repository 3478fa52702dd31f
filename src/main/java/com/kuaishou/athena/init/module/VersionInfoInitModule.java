package com.kuaishou.athena.init.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.kuaishou.athena.KwaiApp;

import app.config.BuildConfig;
import app.init.InitTask;

/**
 * Fills the build values of app.config.BuildConfig from the installed package, before
 * GlobalConfigInitModule copies them on.
 */
public class VersionInfoInitModule extends InitTask {
    @Override
    public void onContextAttached(Context context) {
        BuildConfig.APPLICATION_ID = context.getPackageName();
        BuildConfig.VERSION_CODE = KwaiApp.VERSION_CODE;
        BuildConfig.VERSION_NAME = KwaiApp.VERSION;
        ApplicationInfo info = context.getApplicationInfo();
        BuildConfig.DEBUG = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BuildConfig.BUILD_TYPE = BuildConfig.DEBUG ? "debug" : "release";
    }
}
