/*
 * Public entry point of the performance SDK, kept as a singleton. init must come first: it records
 * that it ran, readies the preference store, hands the config to ContextManager, has
 * MonitorManager build the process's monitors and installs the crash handler. attachMoudleInfo
 * then activates those monitors, passes the resulting attach info to ContextManager and posts
 * their start to the PerfThread handler. The remaining methods read and write stored sampling
 * ratios, or forward calls to specific monitors through reflective method handles, doing nothing
 * when that monitor was not built.
 */
package kuaishou.perf.sdk;

import android.app.Activity;
import android.app.Application;

import app.method.MethodBinding;
import app.thread.PerfThread;

import java.util.List;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.env.IPerformanceSdkConfig;
import kuaishou.perf.env.common.AbstractMonitor;
import kuaishou.perf.env.common.ModuleAttachInfo;
import kuaishou.perf.env.common.PerformanceConstant;
import kuaishou.perf.util.reflect.performance.ActivitySwitchMonitor;
import kuaishou.perf.util.reflect.performance.FrameRateMonitor;
import kuaishou.perf.util.reflect.performance.JvmHeapMonitor;
import kuaishou.perf.util.tool.PerfLog;
import kuaishou.perf.util.tool.PerformancePreferencesUtils;

public final class PerformanceMonitor {
    public static final String TAG = "PerformanceMonitor";

    /**
     * Guards init against a second call on this singleton. It is set before any setup step, so a
     * setup step that throws still leaves it true.
     */
    public boolean sIsInitialized = false;

    /**
     * Set by init to the monitors built for this process; it is null until then.
     */
    public List<AbstractMonitor> mMonitors;

    private static class Holder {
        public static final PerformanceMonitor sInstance = new PerformanceMonitor();
    }

    public static PerformanceMonitor getInstance() {
        return Holder.sInstance;
    }

    public void attachMoudleInfo() {
        // Precondition: init has already run, because a null mMonitors makes the loop in
        // initMonitors throw NullPointerException.
        ModuleAttachInfo mAttachInfo = MonitorManager.getInstance().initMonitors(mMonitors);
        PerfLog.d("initMonitor finish... check proc");

        ContextManager.get().init(mAttachInfo);

        PerfLog.d("scheduleStartMonitors...");
        scheduleStartMonitors();
    }

    private void scheduleStartMonitors() {
        // The start runs later on the PerfThread handler's thread, not the caller's, and after
        // ContextManager has been initialized with the attach info.
        PerfThread.getHandler().post(() -> {
            MonitorManager.getInstance().startMonitors();
        });
    }

    public void init(IPerformanceSdkConfig config) {
        if (sIsInitialized) {
            throw new RuntimeException("Duplicated init method call");
        }
        PerfLog.i("init in performance init module");
        sIsInitialized = true;

        Application application = config.getApplication();
        //init the preferences utils.
        PerformancePreferencesUtils.init(application);
        // The preferences and ContextManager are set up before makeMonitors, which reads stored
        // ratios and the online switch config from them.
        ContextManager.get().attach(config);
        //create monitors.
        mMonitors = MonitorManager.getInstance().makeMonitors(application);
        //setup uncaught Exception Handler
        PerformanceUncaughtExceptionHandler.get().init();
    }

    /**
     * Forwards the value to ContextManager as the block time threshold in milliseconds.
     */
    public void setBlockTimeThresholdMillis(long frame) {
        ContextManager.get().setBlockTimeThresholdMillis(frame);
    }

    /**
     * Setters persist ratios through PerformancePreferencesUtils. makeMonitors uses these stored
     * values only when the online ratio equals the default, so a change takes effect the next time
     * makeMonitors runs.
     */
    public static void setThreadCountMonitorSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setThreadCountMonitorSwitchRatio(ratio);
    }

    public static void setJvmHeapMonitorSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setJvmHeapMonitorSwitchRatio(ratio);
    }

    public static void setFrameRateSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setFrameRateSwitchRatio(ratio);
    }

    /**
     * Stores an FD count threshold, which is separate from the FD monitor sampling ratio set
     * below.
     */
    public static void setFdCountRatioThreshold(float ratio) {
        PerformancePreferencesUtils.setFdCountRatioThreshold(ratio);
    }

    public static void setBlockMonitorSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setBlockMonitorSwitchRatio(ratio);
    }

    public static void setActivityLaunchMonitorRatio(float ratio) {
        PerformancePreferencesUtils.setActivityLaunchMonitorRatio(ratio);
    }

    public static void setBatteryMonitorSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setBatteryMonitorSwitchRatio(ratio);
    }

    public static void setFdMonitorSwitchRatio(float ratio) {
        PerformancePreferencesUtils.setFdMonitorSwitchRatio(ratio);
    }

    public static float getBatteryMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getBatteryMonitorSwitchRatio();
    }

    public static float getBitmapAllocateMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getBitmapAllocateMonitorSwitchRatio();
    }

    public static float getBlockMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getBlockMonitorSwitchRatio();
    }

    public static float getThreadCountMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getThreadCountMonitorSwitchRatio();
    }

    public static float getFrameRateSwitchRatio() {
        return PerformancePreferencesUtils.getFrameRateSwitchRatio();
    }

    public static float getFdMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getFdMonitorSwitchRatio();
    }

    public static float getFdCountRatioThreshold() {
        return PerformancePreferencesUtils.getFdCountRatioThreshold();
    }

    public static float getJvmHeapMonitorSwitchRatio() {
        return PerformancePreferencesUtils.getJvmHeapMonitorSwitchRatio();
    }

    public static float getActivityLaunchMonitorRatio() {
        return PerformancePreferencesUtils.getActivityLaunchMonitorRatio();
    }

    /**
     * Returns a fixed constant, not a stored preference.
     */
    public int getThreadCountThreshold() {
        return PerformanceConstant.THREAD_COUNT_THRESHOLD;
    }

    /**
     * mJvmHeapMonitor is set even for a monitor that initMonitors left inactive, so the
     * ContextManager flag is also checked before doHeapReportIfNeeded is called on it.
     */
    public void reportJvmHeapIfNeeded() {
        AbstractMonitor monitor = MonitorManager.getInstance().geJvmHeapMonitor();
        if (monitor != null) {
            if (ContextManager.get().isJvmHeapMonitorEnabled()) {
                JvmHeapMonitor.doHeapReportIfNeeded.call(monitor);
            }
        }
    }

    @MethodBinding(methodId = "boot_complete_invoker")
    public static void onLaunchFinish() {
    }

    public static void onLaunchFinishWrapper() {
        if (ContextManager.get().getOnlineSwitchConfig() == null) {
        }
    }

    /**
     * Does nothing when no FPS monitor was built for this process.
     */
    public void startFrameRateDetect() {
        PerfLog.d("perf-monitor startFrameRateDetect invoked");
        AbstractMonitor monitor = MonitorManager.getInstance().getFpsMonitor();
        if (monitor != null) {
            FrameRateMonitor.startInner.call(monitor, null, -1);
        }
    }

    public void cancelFrameRateDetect() {
        PerfLog.d("perf-monitor cancelFrameRateDetect invoked");
        AbstractMonitor monitor = MonitorManager.getInstance().getFpsMonitor();
        if (monitor != null) {
            FrameRateMonitor.cancel.call(monitor);
        }
    }

    /**
     * Returns false when no FPS monitor exists; otherwise it unboxes the result of the reflective
     * call.
     */
    public boolean isFrameRateDetecting() {
        AbstractMonitor monitor = MonitorManager.getInstance().getFpsMonitor();
        PerfLog.d("perf-monitor isFrameRateDetecting invoked");
        if (monitor != null) {
            return FrameRateMonitor.isDetecting.call(monitor).booleanValue();
        }
        return false;
    }

    /**
     * Forwards the activity and tag only when the activity switch monitor exists and activity
     * launch monitoring is enabled.
     */
    public void onActivityShowCompletely(Activity activity, String tag) {
        AbstractMonitor monitor = MonitorManager.getInstance().getActivitySwitchMonitor();
        if (monitor != null) {
            if (ContextManager.get().isActivityLaunchEnabled()) {
                ActivitySwitchMonitor.onCustomEvent.call(monitor, activity, tag);
            }
        }
    }

    public void reportPerformanceMonitoringStatus() {
        MonitorManager.getInstance().reportPerformanceMonitoringStatus();
    }
}
