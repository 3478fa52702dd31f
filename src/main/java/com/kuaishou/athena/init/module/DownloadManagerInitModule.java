package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.KwaiApp;

import app.download.DownloadNotifier;
import app.download.manager.DownloadManager;
import app.init.InitTask;

public class DownloadManagerInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        // This returns when isMainProcess() is false, so the download manager is set up only
        // where that check is true.
        if (!isMainProcess()) {
            return;
        }
        DownloadManager.init(KwaiApp.theApp, KwaiApp.CACHE_DIR, new DownloadNotifier());
    }
}
