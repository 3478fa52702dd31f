package com.kuaishou.athena.performance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's switches of the performance monitors (sampling ratios and thresholds), kept in
 * AppPrefs by savePerformanceConfig.
 */
public class PerformanceSwitchConfig implements Serializable {
    @SerializedName("activityLaunchMonitorRatio")
    public float mActivityLaunchMonitorRatio;

    @SerializedName("batteryMonitorSwitchRatio")
    public float mBatteryMonitorSwitchRatio;

    @SerializedName("bitmapAllocateMonitorCheckInterval")
    public int mBitmapAllocateMonitorCheckInterval;

    @SerializedName("bitmapAllocateMonitorDumpMemoryLimit")
    public int mBitmapAllocateMonitorDumpMemoryLimit;

    @SerializedName("bitmapAllocateMonitorMaxExistTime")
    public int mBitmapAllocateMonitorMaxExistTime;

    @SerializedName("bitmapAllocateMonitorMemoryMoreThan")
    public int mBitmapAllocateMonitorMemoryMoreThan;

    @SerializedName("bitmapAllocateMonitorSwitchRatio")
    public float mBitmapAllocateMonitorSwitchRatio;

    @SerializedName("blockMonitorSwitchRatio")
    public float mBlockMonitorSwitchRatio;

    @SerializedName("blockTimeThresholdMillis")
    public long mBlockTimeThresholdMillis;

    @SerializedName("enablePerformanceMonitorModule")
    public boolean mEnablePerformanceMonitorModule;

    @SerializedName("fdCountRatioThreshold")
    public float mFdCountRatioThreshold;

    @SerializedName("fdMonitorSwitchRatio")
    public float mFdMonitorSwitchRatio;

    @SerializedName("frameRateSwitchRatio")
    public float mFrameRateSwitchRatio;

    @SerializedName("jvmHeapMonitorSwitchRatio")
    public float mJvmHeapMonitorSwitchRatio;

    @SerializedName("jvmHeapRatioThreshold")
    public float mJvmHeapRatioThreshold;

    @SerializedName("stackSampleIntervalMillis")
    public long mStackSampleIntervalMillis;

    @SerializedName("threadCountMonitorSwitchRatio")
    public float mThreadCountMonitorSwitchRatio;

    @SerializedName("threadCountThreshold")
    public int mThreadCountThreshold;
}
