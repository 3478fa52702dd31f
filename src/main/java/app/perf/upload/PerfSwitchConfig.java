/*
 * Supplies the SDK's per-monitor sampling ratios. Each is read from AppPrefs on every call rather
 * than cached, so changed preferences reach the SDK the next time it asks. PerformanceSdkConfig
 * returns one instance of it as the online switch config.
 */
package app.perf.upload;

import app.main.AppPrefs;

import kuaishou.perf.env.IOnlineSwitchConfig;

public class PerfSwitchConfig implements IOnlineSwitchConfig {
    public float frameRateRatio = 1.0f;
    public float activityLaunchRatio = 0.001f; // 0.1%
    public float blockRatio = 1.0f;
    public float bitmapAllocateRatio = 0.001f; // 0.1%
    public float jvmHeapRatio = 1.f;
    public float powerRatio = 0.001f; // 0.1%
    public float threadCountRatio = 0.001f; //0.1%
    public float fdRatio = 0.001f; //0.1%

    @Override
    public float getFrameRateMonitorRatio() {
        return AppPrefs.getFrameRateSwitchRatio();
    }

    @Override
    public float getBitmapAllocateMonitorRatio() {
        return AppPrefs.getBitmapAllocateMonitorSwitchRatio();
    }

    @Override
    public float getJvmHeapMonitorRatio() {
        return AppPrefs.getJvmHeapMonitorSwitchRatio();
    }

    @Override
    public float getBlockMonitorRatio() {
        return AppPrefs.getBlockMonitorSwitchRatio();
    }

    @Override
    public float getPowerMonitorRatio() {
        // The SDK's power ratio is backed by the battery monitor preference.
        return AppPrefs.getBatteryMonitorSwitchRatio();
    }

    @Override
    public float getActivityLaunchMonitorRatio() {
        return AppPrefs.getActivityLaunchMonitorRatio();
    }

    @Override
    public float getThreadCountMonitorRatio() {
        return AppPrefs.getThreadCountMonitorSwitchRatio();
    }

    @Override
    public float getFdMonitorRatio() {
        // This sampling ratio is separate from the count ratio threshold that PerformanceSdkConfig
        // reads through getFdCountRatioThreshold.
        return AppPrefs.getFdMonitorSwitchRatio();
    }
}
