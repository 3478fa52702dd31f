/*
 * Initializes the Kwai log SDK on the calling thread at app creation, in every process. It uploads
 * logs when a LoggerUploadEvent arrives on the event bus. The isInit flag and initSignal let the
 * upload handler wait until init has run.
 */
package com.kuaishou.athena.init.module;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.ConditionVariable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.client.common.event.model.LoggerUploadEvent;
import app.init.InitTask;
import app.util2.EventBusUtils;
import app.log2.SpaceShipLog;
import app.logging.LogManager;
import app.logging.UploadListener;
import app.logging.LogConfig;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class KwaiLoggerInitModule extends InitTask {
    public static final String TAG = "KwaiLoggerInitModule";
    public static boolean isInit;
    public static ConditionVariable initSignal = new ConditionVariable();

    public KwaiLoggerInitModule() {
        EventBusUtils.register(this);
    }

    public static void awaitInit() {
        if (isInit) return;
        initSignal.block();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onAppCreated(Application application) {

        String loggerName = application.getResources().getString(R.string.app_name);
        String path = KwaiApp.theApp.getFilesDir().getAbsolutePath() + "/KwaiLogger";
        // Logs go under filesDir + "/KwaiLogger" and are named after the app_name string.
        LogConfig config = new LogConfig(loggerName, path);
        config.setLogLevel(63);
        // Writing to file is turned off, and the upload interval is 2 * 1000 = 2000 ms.
        config.setWriteLogEnabled(false);
        config.setUploadIntervalMs(2 * 1000);
        LogManager.init(application, config); //初始化 LogSDK
        isInit = true;
        // Opened only after LogManager.init returns, so waiters are released only after init has
        // finished.
        initSignal.open();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoggerUploadEvent(LoggerUploadEvent event) {
        // This handler runs on the main thread, so an event that arrives before onAppCreated holds
        // the main thread until init opens the signal.
        awaitInit();
        // Upload results are only logged, and progress callbacks are ignored.
        LogManager.prepareUpload(null, new UploadListener() {
            @Override
            public void onSuccess() {
                SpaceShipLog.d(TAG, "upload onSuccess ");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                SpaceShipLog.d(TAG, "upload fail " + errorCode + " " + errorMsg);
            }

            @Override
            public void onProgress(long current, long total) {

            }
        });
    }
}
