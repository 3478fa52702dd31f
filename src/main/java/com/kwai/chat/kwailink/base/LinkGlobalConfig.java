package com.kwai.chat.kwailink.base;

import android.content.Context;

/**
 * Settings of the link given at start: process name, heartbeat interval, sampling ratios, crash
 * tracing, the run-horse server limit, the bind flag of the link service and the country code.
 */
public class LinkGlobalConfig {

    /** Heartbeat interval used when none is set: 4.5 minutes. */
    public static final int DEFAULT_HEART_BEAT_INTERVAL = 270000;

    private final Context context;
    private final String processName;
    private int heartBeatInterval = DEFAULT_HEART_BEAT_INTERVAL;
    private float commandSampleRatio = 0f;
    private float networkFlowCostSampleRate = 0f;
    private boolean enableCrashTracing;
    private boolean enablePreloadResourceClear = true;
    private int runHorseServerIpLimitCount;
    private Integer bindServiceFlag;
    private String countryCode = "";

    public LinkGlobalConfig(Context context, String processName) {
        this.context = context;
        this.processName = processName == null ? "" : processName;
    }

    public Context getContext() {
        return context;
    }

    public String getProcessName() {
        return processName;
    }

    public int getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public void setHeartBeatInterval(int heartBeatInterval) {
        if (heartBeatInterval > 0) {
            this.heartBeatInterval = heartBeatInterval;
        }
    }

    public float getCommandSampleRatio() {
        return commandSampleRatio;
    }

    public void setCommandSampleRatio(float commandSampleRatio) {
        this.commandSampleRatio = commandSampleRatio;
    }

    public float getNetworkFlowCostSampleRate() {
        return networkFlowCostSampleRate;
    }

    public void setNetworkFlowCostSampleRate(float networkFlowCostSampleRate) {
        this.networkFlowCostSampleRate = networkFlowCostSampleRate;
    }

    public boolean isEnableCrashTracing() {
        return enableCrashTracing;
    }

    public void setEnableCrashTracing(boolean enableCrashTracing) {
        this.enableCrashTracing = enableCrashTracing;
    }

    public boolean isEnablePreloadResourceClear() {
        return enablePreloadResourceClear;
    }

    public void setEnablePreloadResourceClear(boolean enablePreloadResourceClear) {
        this.enablePreloadResourceClear = enablePreloadResourceClear;
    }

    public int getRunHorseServerIpLimitCount() {
        return runHorseServerIpLimitCount;
    }

    public void setRunHorseServerIpLimitCount(int runHorseServerIpLimitCount) {
        this.runHorseServerIpLimitCount = runHorseServerIpLimitCount;
    }

    public Integer getBindServiceFlag() {
        return bindServiceFlag;
    }

    public void setBindServiceFlag(Integer bindServiceFlag) {
        this.bindServiceFlag = bindServiceFlag;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode == null ? "" : countryCode;
    }
}
