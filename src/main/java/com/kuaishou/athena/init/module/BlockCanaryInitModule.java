/*
 * In debug builds only, installs BlockCanary at app creation and starts monitoring; release builds
 * skip it.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import app.config.BuildConfig;
import com.github.moduth.blockcanary.BlockCanary;
import com.github.moduth.blockcanary.BlockCanaryContext;
import app.init.InitTask;

public class BlockCanaryInitModule extends InitTask {
    @Override
    public void onAppCreated(final Application application) {
        if (BuildConfig.DEBUG) {
            BlockCanary.install(application, new BlockCanaryContext() {
                @Override
                public int provideBlockThreshold() {
                    // Main-thread blocks longer than this many milliseconds are reported.
                    return 200;
                }
            }).start();
        }
    }
}
