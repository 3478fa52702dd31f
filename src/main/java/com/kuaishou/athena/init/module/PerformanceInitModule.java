/*
 * Starts the performance monitor on a background thread when SystemUtil.isHuiduOrDebug() is true
 * or the preference enables it. monitorStarted is set only after init and attachMoudleInfo both
 * finish. When MainActivity is created in the main process, a JVM heap report call is scheduled
 * after a long delay.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kuaishou.athena.MainActivity;
import com.velbeno.utility.SystemUtil;

import app.main.AppPrefs;
import app.init.InitTask;
import app.perf.upload.PerformanceSdkConfig;

import kuaishou.perf.sdk.PerformanceMonitor;
import kuaishou.perf.util.tool.PerfLog;

public class PerformanceInitModule extends InitTask {
    public static boolean monitorStarted = false;

    @Override
    public void onActivityCreated(MainActivity activity) {
        if (isMainProcess()) {
            runOnMainLongDelayed(() -> PerformanceMonitor.getInstance().reportJvmHeapIfNeeded());
        }
    }

    @Override
    public void onAppCreated(Application application) {
        if (SystemUtil.isHuiduOrDebug() || AppPrefs.getEnablePerformanceMonitorModule()) {
            runInBackground(() -> {
                try {
                    PerfLog.OPEN_LOG = false;
                    /**
                     * 初始化流畅度监控
                     */
                    PerformanceMonitor.getInstance().init(new PerformanceSdkConfig());
                    PerformanceMonitor.getInstance().attachMoudleInfo();
                    // Any Throwable above skips this line and is printed, so monitorStarted stays
                    // false.
                    monitorStarted = true;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }
}
