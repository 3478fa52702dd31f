package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.webview.pool.EpisodeSummaryWebViewFactory;
import app.webview.pool.HomeWebViewPool;

/**
 * Sets up the pool of web views that episode summaries load in, once the main thread is idle.
 */
public class WebViewPoolInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        runWhenIdle(() -> HomeWebViewPool.getInstance().initialize(new EpisodeSummaryWebViewFactory()));
    }
}
