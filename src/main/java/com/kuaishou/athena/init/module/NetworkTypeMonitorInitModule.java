package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.util2.MessageStateTracker;

public class NetworkTypeMonitorInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        // Runs only when isMainProcess() is true, and later on the main thread rather than
        // during app creation.
        runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                // touching the singleton is enough to start the monitor
                MessageStateTracker monitor = MessageStateTracker.INSTANCE;
            }
        });

    }
}
