package com.kuaishou.athena.init.module;

import android.app.Application;
import android.util.Log;

import app.init.InitTask;
import app.config.BuildConfig;
import app.log2.LogManager;
import app.log2.SpaceShipLog;
import app.telemetry.Telemetry;

import timber.log.Timber;

public class LogInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        // File logging is set up only in debug builds when isMainProcess() is true; the debug
        // flag below is set in every case.
        if (BuildConfig.DEBUG && isMainProcess()) {
            // creating the tree runs its static block, which registers the file log tags
            Timber.plant(new FileLogTree());
            Timber.plant(new Timber.Tree() {
                @Override
                public void log(int priority, String tag, String message, Throwable t) {
                    Telemetry.operator.log(priority, tag, message, t);
                }
            });
        }
        SpaceShipLog.setDebug(BuildConfig.DEBUG);
    }

    private static class FileLogTree extends Timber.Tree {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // A throwable's stack trace is appended to the message after a newline.
            if (t != null) {
                message += "\n";
                message += Log.getStackTraceString(t);
            }
            // 如果更多场景可以把tag放到这个列表中可以避免无用日志写文件
            LogManager.log(priority, tag, message);
        }

        static {
            // Runs once when the class first loads, so these tags are set before this tree logs
            // anything.
            LogManager.register("spaceship-perf");
            LogManager.register("Webview-Log");
            LogManager.register("timer");
            LogManager.tags.add("click-pos");
            LogManager.tags.add("net");
            LogManager.register("LP");
            LogManager.register("rx_error");
            LogManager.register("rn");
        }
    }
}
