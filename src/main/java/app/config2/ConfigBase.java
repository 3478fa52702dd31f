package app.config2;

import android.content.Context;

import java.io.File;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * Settings of the event logging SDK; AppConfig holds the values.
 */
public abstract class ConfigBase {
    /** A builder with the defaults of AppConfig.Builder; the context is not kept. */
    public static ConfigBuilder builder(Context context) {
        return new AppConfig.Builder().setPlatform(1).setAppDiskUsageAdditionalDirs(java.util.Collections.emptyList())
                .setAutoLaunchEvent(true).setAutoAddAppUsageEvent(true).setAppUsageSaveInterval(10 * 1000)
                .setNewSessionBkgIntervalMs(30 * 1000).setHotLaunchBkgIntervalMs(30 * 1000)
                .setApiConnectTimeout(10 * 1000).setApiReadTimeout(10 * 1000).setApiWriteTimeout(10 * 1000)
                .setAutoWifiStatEvent(true).setAutoAppListStatEvent(true).setAutoDeviceStatEvent(true)
                .setWifiStatIntervalMs(60 * 60 * 1000).setUseRealMetrics(false).setStyleType(() -> "")
                .setEnableQrDebugLogger(false).setShowPageInfoView(false).setHostSuffix("");
    }

    public abstract long getApiWriteTimeout();
    public abstract List<File> getAppDiskUsageAdditionalDirs();
    public abstract long getAppUsageSaveInterval();
    public abstract boolean getAutoAddAppUsageEvent();
    public abstract boolean getAutoAppListStatEvent();
    public abstract boolean getAutoDeviceStatEvent();
    public abstract boolean getAutoLaunchEvent();
    public abstract boolean getAutoWifiStatEvent();
    public abstract String getDeviceId();
    public abstract boolean getEnableQrDebugLogger();
    public abstract boolean getEncryptLog();
    public abstract List<String> getHosts();
    public abstract Logger2 getLogger();
    public abstract long getHotLaunchBkgIntervalMs();
    @NonNull public abstract String getHostSuffix();
    public abstract long getLogReportIntervalMs();
    public abstract long getNewSessionBkgIntervalMs();
    @NonNull public abstract LaunchListener getOnAddLaunchEventListener();
    public abstract int getPlatform();
    @NonNull public abstract Setting<String> getSafetyId();
    @NonNull public abstract Boolean getShowPageInfoView();
    public abstract Setting<String> getStyleType();
    public abstract boolean getUseRealMetrics();
    public abstract long getWifiStatIntervalMs();
    public abstract Agent getAgent();
    public abstract long getApiConnectTimeout();
    public abstract long getApiReadTimeout();
    public abstract float getApiSuccessSampleRatio();
    public abstract ConfigBuilder toBuilder();

    public abstract static class ConfigBuilder {
        public abstract ConfigBuilder setPlatform(int platform);
        public abstract ConfigBuilder setDeviceId(@NonNull String deviceId);
        public abstract ConfigBuilder setAgent(Agent agent);
        public abstract ConfigBuilder setLogger(Logger2 logger);
        public abstract ConfigBuilder setHosts(List<String> hosts);
        public abstract ConfigBuilder setHostSuffix(@NonNull String hostSuffix);
        public abstract ConfigBuilder setEncryptLog(boolean encryptLog);
        public abstract ConfigBuilder setLogReportIntervalMs(long logReportIntervalMs);
        public abstract ConfigBuilder setApiSuccessSampleRatio(float apiSuccessSampleRatio);
        public abstract ConfigBuilder setAppDiskUsageAdditionalDirs(List<File> appDiskUsageAdditionalDirs);
        public abstract ConfigBuilder setAutoLaunchEvent(boolean autoLaunchEvent);
        public abstract ConfigBuilder setAutoAddAppUsageEvent(boolean autoAddAppUsageEvent);
        public abstract ConfigBuilder setAppUsageSaveInterval(long appUsageSaveInterval);
        public abstract ConfigBuilder setNewSessionBkgIntervalMs(long newSessionBkgIntervalMs);
        public abstract ConfigBuilder setHotLaunchBkgIntervalMs(long hotLaunchBkgIntervalMs);
        public abstract ConfigBuilder setShowPageInfoView(Boolean showPageInfoView);
        public abstract ConfigBuilder setApiConnectTimeout(long apiConnectTimeout);
        public abstract ConfigBuilder setApiReadTimeout(long apiReadTimeout);
        public abstract ConfigBuilder setApiWriteTimeout(long apiWriteTimeout);
        public abstract ConfigBuilder setAutoWifiStatEvent(boolean autoWifiStatEvent);
        public abstract ConfigBuilder setAutoAppListStatEvent(boolean autoAppListStatEvent);
        public abstract ConfigBuilder setAutoDeviceStatEvent(boolean autoDeviceStatEvent);
        public abstract ConfigBuilder setWifiStatIntervalMs(long wifiStatIntervalMs);
        public abstract ConfigBuilder setUseRealMetrics(boolean useRealMetrics);
        public abstract ConfigBuilder setSafetyId(Setting<String> safetyId);
        public abstract ConfigBuilder setStyleType(Setting<String> styleType);
        public abstract ConfigBuilder setEnableQrDebugLogger(boolean enableQrDebugLogger);
        public abstract ConfigBuilder setOnAddLaunchEventListener(@NonNull LaunchListener onAddLaunchEventListener);
        public abstract String getDeviceId();
        @NonNull public abstract Boolean getShowPageInfoView();
        public abstract ConfigBase build();
    }
}
