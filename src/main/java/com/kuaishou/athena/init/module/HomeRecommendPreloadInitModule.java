package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import i.t.e.p.config.ConfigCache;

public class HomeRecommendPreloadInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        // Runs only when isMainProcess() is true; the config loads on the calling thread.
        if (!isMainProcess()) {
            return;
        }
        ConfigCache.getInstance().loadConfig();
    }
}
