package com.kuaishou.athena.init.module;

import android.app.Application;

import app.config.BuildConfig;
import i.n.a.a.a_2;
import i.n.a.a.b_2;
import app.init.InitTask;

public class BlockCanaryInitModule extends InitTask {
    @Override
    public void onAppCreated(final Application application) {
        // Runs only in debug builds.
        if (BuildConfig.DEBUG) {
            a_2.a(application, new b_2() {
                @Override
                public int tja() {
                    return 200;
                }
            }).start();
        }
    }
}
