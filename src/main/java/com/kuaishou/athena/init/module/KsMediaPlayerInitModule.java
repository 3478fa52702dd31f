/*
 * Prepares the video player in the main process on a background thread. It initializes the player
 * config, routes the player's debug logs into LogManager, and replaces the model file in the cache
 * dir with a fresh copy from assets. Only after all of that are isInit set and initSignal opened,
 * so awaitInit lets callers block until the model copy has been attempted.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.ConditionVariable;

import com.kuaishou.athena.KwaiApp;
import com.kwai.video.ksvodplayerkit.KSVodPlayerInitConfig;
import com.kwai.video.ksvodplayerkit.Logger.KSVodDebugLogger;
import com.kwai.video.ksvodplayerkit.Logger.KSVodLogger;

import app.init.InitTask;
import app.util2.FileUtil;
import app.log2.SpaceShipLog;
import app.logging.LogManager;

import java.io.File;

public class KsMediaPlayerInitModule extends InitTask {
    /**
     * The same name is used for the asset and for its copy in the cache dir.
     */
    public static final String MODEL_FILE_NAME = "model.ydata";
    public static boolean isInit;
    public static ConditionVariable initSignal = new ConditionVariable();

    //--------------------- KSVodLogger相关 ----------------------------------
    private void initPlayerLogger() {
        // Every level is written at level 2 under its own tag. The message is tag, msg and
        // throwable joined by "|", e.g. d("P", "start", null) logs "P|start|null" under
        // "VodLogger_d".
        KSVodLogger.sDebugLogger = new KSVodDebugLogger() {
            @Override
            public void d(String tag, String msg, Throwable throwable) {
                LogManager.log(2, tag + "|" + msg + "|" + throwable, "VodLogger_d");
            }

            @Override
            public void e(String tag, String msg, Throwable throwable) {
                LogManager.log(2, tag + "|" + msg + "|" + throwable, "VodLogger_e");
            }

            @Override
            public void i(String tag, String msg, Throwable throwable) {
                LogManager.log(2, tag + "|" + msg + "|" + throwable, "VodLogger_i");
            }

            @Override
            public void v(String tag, String msg, Throwable throwable) {
                LogManager.log(2, tag + "|" + msg + "|" + throwable, "VodLogger_v");
            }

            @Override
            public void w(String tag, String msg, Throwable throwable) {
                LogManager.log(2, tag + "|" + msg + "|" + throwable, "VodLogger_w");
            }
        };
        // Called after sDebugLogger is assigned, so the logger is set before the player log is
        // initialized.
        KSVodLogger.initKwaiPlayerLog();
    }

    public static void awaitInit(){
        // Returns at once after init; otherwise blocks the caller until the background work opens
        // the signal.
        if (isInit) return;
        initSignal.block();
    }

    @Override
    public void onAppCreated(Application application) {
        // Runs only when isMainProcess() is true, off the calling thread.
        if (!isMainProcess()) {
            return;
        }
        runInBackground(new Runnable() {
            @Override
            public void run() {
                SpaceShipLog.d("gcc", "KsMediaPlayerInitModule begin");
                KSVodPlayerInitConfig.init(application);
                SpaceShipLog.d("gcc", "KsMediaPlayerInitModule end");
                initPlayerLogger();

                //先删除cache目录下的文件，不管子目录
                File modelFile = new File(KwaiApp.theApp.getCacheDir().getAbsolutePath() + "/" + MODEL_FILE_NAME);
                if (modelFile.exists()) {
                    // The delete result is not checked, and the copy below writes to the same
                    // path.
                    modelFile.delete();
                }
                FileUtil.copyAssetToFile(MODEL_FILE_NAME, application.getCacheDir().getAbsolutePath() + "/" + MODEL_FILE_NAME);
                // Set after the copy, so callers released by awaitInit come after the copy
                // attempt.
                isInit = true;
                initSignal.open();
            }
        });
    }
}
