package com.kuaishou.athena.init.module;

import com.kuaishou.athena.KwaiApp;
import app.net.GsonHolder;
import app.util.AppDirs;
import app.util2.ProviderLoader;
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
        // the web library's holder, read by the JS bridge handlers, cookie injection and the file chooser
        AppDirs.appContext = application;
        AppDirs.TMP_DIR = KwaiApp.TMP_DIR;
        AppDirs.gson = GsonHolder.gsonFull;
        AppDirs.loader = new ProviderLoader();
        runWhenIdle(() -> HomeWebViewPool.getInstance().initialize(new EpisodeSummaryWebViewFactory()));
    }
}
