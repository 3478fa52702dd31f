/*
 * Holds one immutable set of app settings and builds it through a nested, mutable Builder. A
 * caller fills a Builder with chained setters, or seeds one from an existing config through
 * toBuilder, then calls build. build lists every required property that is still unset and throws
 * before any AppConfig exists. Each value is exposed through a ConfigBase getter, and equals reads
 * the other side through those same getters, so configs compare by content across any ConfigBase.
 * hashCode folds the same 28 values that equals compares, so two equal AppConfig instances always
 * get the same hash.
 */
package app.config2;


import app.helper.StringUtils2;
import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Declared final with all-final fields, so the only way to get a changed config is to copy it
 * through toBuilder, change the copy, and build a new instance.
 */
public final class AppConfig extends ConfigBase {
    /**
     * Every field is public and final and is assigned exactly once, in the constructor. References
     * such as the lists, settings and listener still point at whatever objects the caller passed
     * in.
     */
    public final int platform;
    public final String deviceId;
    public final Agent agent;
    public final Logger2 logger;
    public final List<String> hosts;
    public final String hostSuffix;
    public final boolean encryptLog;
    /**
     * Interval and timeout values are stored as given. Nothing in this class checks that they are
     * positive or in any range, and zero or negative values pass through unchanged.
     */
    public final long logReportIntervalMs;
    /**
     * Kept as a primitive float. equals compares it by bit pattern, so NaN equals NaN here while
     * 0.0f and -0.0f count as different.
     */
    public final float apiSuccessSampleRatio;
    /**
     * Shared by reference. A config rebuilt through toBuilder holds the very same List object, so
     * mutating that list affects both configs.
     */
    public final List<File> appDiskUsageAdditionalDirs;
    public final boolean autoLaunchEvent;
    public final boolean autoAddAppUsageEvent;
    public final long appUsageSaveInterval;
    public final long newSessionBkgIntervalMs;
    public final long hotLaunchBkgIntervalMs;
    /**
     * The only flag stored as a boxed Boolean, so it can hold null when the builder never set it.
     * equals, hashCode and toString all handle that null.
     */
    public final Boolean showPageInfoView;
    public final long apiConnectTimeout;
    public final long apiReadTimeout;
    public final long apiWriteTimeout;
    public final boolean autoWifiStatEvent;
    public final boolean autoAppListStatEvent;
    public final boolean autoDeviceStatEvent;
    public final long wifiStatIntervalMs;
    public final boolean useRealMetrics;
    /**
     * safetyId may be null, because build never checks it and equals and hashCode guard it.
     * styleType is required by build and rejected as null by its setter, so equals and hashCode
     * call it directly.
     */
    public final Setting<String> safetyId;
    public final Setting<String> styleType;
    public final boolean enableQrDebugLogger;
    /**
     * Not required by build, so this may be null. equals and hashCode treat null as a valid value.
     */
    public final LaunchListener onAddLaunchEventListener;

    public AppConfig(int platform, String deviceId, Agent agent,
                     Logger2 logger, List<String> hosts,
                     @NonNull String hostSuffix,
                     boolean encryptLog, long logReportIntervalMs,
                     float apiSuccessSampleRatio,
                     List<File> appDiskUsageAdditionalDirs,
                     boolean autoLaunchEvent, boolean autoAddAppUsageEvent,
                     long appUsageSaveInterval, long newSessionBkgIntervalMs,
                     long hotLaunchBkgIntervalMs,
                     @NonNull Boolean showPageInfoView,
                     long apiConnectTimeout, long apiReadTimeout,
                     long apiWriteTimeout, boolean autoWifiStatEvent,
                     boolean autoAppListStatEvent,
                     boolean autoDeviceStatEvent, long wifiStatIntervalMs,
                     boolean useRealMetrics, @NonNull Setting<String> safetyId,
                     Setting<String> styleType, boolean enableQrDebugLogger,
                     @NonNull LaunchListener onAddLaunchEventListener) {
        this.platform = platform;
        this.deviceId = deviceId;
        this.agent = agent;
        this.logger = logger;
        this.hosts = hosts;
        this.hostSuffix = hostSuffix;
        this.encryptLog = encryptLog;
        this.logReportIntervalMs = logReportIntervalMs;
        this.apiSuccessSampleRatio = apiSuccessSampleRatio;
        this.appDiskUsageAdditionalDirs = appDiskUsageAdditionalDirs;
        this.autoLaunchEvent = autoLaunchEvent;
        this.autoAddAppUsageEvent = autoAddAppUsageEvent;
        this.appUsageSaveInterval = appUsageSaveInterval;
        this.newSessionBkgIntervalMs = newSessionBkgIntervalMs;
        this.hotLaunchBkgIntervalMs = hotLaunchBkgIntervalMs;
        this.showPageInfoView = showPageInfoView;
        this.apiConnectTimeout = apiConnectTimeout;
        this.apiReadTimeout = apiReadTimeout;
        this.apiWriteTimeout = apiWriteTimeout;
        this.autoWifiStatEvent = autoWifiStatEvent;
        this.autoAppListStatEvent = autoAppListStatEvent;
        this.autoDeviceStatEvent = autoDeviceStatEvent;
        this.wifiStatIntervalMs = wifiStatIntervalMs;
        this.useRealMetrics = useRealMetrics;
        this.safetyId = safetyId;
        this.styleType = styleType;
        this.enableQrDebugLogger = enableQrDebugLogger;
        this.onAddLaunchEventListener = onAddLaunchEventListener;
    }

    /**
     * Each getter overrides ConfigBase and returns its field unchanged. This lets equals and the
     * Builder copy constructor read any ConfigBase, not only AppConfig.
     */
    @Override
    public long getApiWriteTimeout() {
        return apiWriteTimeout;
    }

    @Override
    public List<File> getAppDiskUsageAdditionalDirs() {
        return appDiskUsageAdditionalDirs;
    }

    @Override
    public long getAppUsageSaveInterval() {
        return appUsageSaveInterval;
    }

    @Override
    public boolean getAutoAddAppUsageEvent() {
        return autoAddAppUsageEvent;
    }

    @Override
    public boolean getAutoAppListStatEvent() {
        return autoAppListStatEvent;
    }

    @Override
    public boolean getAutoDeviceStatEvent() {
        return autoDeviceStatEvent;
    }

    @Override
    public boolean getAutoLaunchEvent() {
        return autoLaunchEvent;
    }

    @Override
    public boolean getAutoWifiStatEvent() {
        return autoWifiStatEvent;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean getEnableQrDebugLogger() {
        return enableQrDebugLogger;
    }

    @Override
    public boolean getEncryptLog() {
        return encryptLog;
    }

    @Override
    public List<String> getHosts() {
        return hosts;
    }

    @Override
    public Logger2 getLogger() {
        return logger;
    }

    @Override
    public long getHotLaunchBkgIntervalMs() {
        return hotLaunchBkgIntervalMs;
    }

    @Override
    @NonNull
    public String getHostSuffix() {
        return hostSuffix;
    }

    @Override
    public long getLogReportIntervalMs() {
        return logReportIntervalMs;
    }

    @Override
    public long getNewSessionBkgIntervalMs() {
        return newSessionBkgIntervalMs;
    }

    @Override
    @NonNull
    public LaunchListener getOnAddLaunchEventListener() {
        return onAddLaunchEventListener;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    @NonNull
    public Setting<String> getSafetyId() {
        return safetyId;
    }

    @Override
    @NonNull
    public Boolean getShowPageInfoView() {
        return showPageInfoView;
    }

    @Override
    public Setting<String> getStyleType() {
        return styleType;
    }

    @Override
    public boolean getUseRealMetrics() {
        return useRealMetrics;
    }

    @Override
    public long getWifiStatIntervalMs() {
        return wifiStatIntervalMs;
    }

    /**
     * Accepts any ConfigBase, not just AppConfig, and reads the other side only through its
     * getters. Lists compare element by element in order, so hosts [a, b] and [b, a] are unequal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: a config always equals itself without walking all 28 fields.
        if (o == this) {
            return true;
        }
        // Anything that is not a ConfigBase, including null, fails this test and falls through to
        // false.
        if (o instanceof ConfigBase) {
            ConfigBase that = (ConfigBase) o;
            // Primitives compare with ==, and the && chain stops at the first mismatch. Four
            // references (hostSuffix, showPageInfoView, safetyId, onAddLaunchEventListener) are
            // compared null-safely. The rest call equals on this side's value, which build
            // guarantees is non-null.
            return this.platform == that.getPlatform()
                    && this.deviceId.equals(that.getDeviceId())
                    && this.agent.equals(that.getAgent())
                    && this.logger.equals(that.getLogger())
                    && this.hosts.equals(that.getHosts())
                    && (this.hostSuffix == null ? that.getHostSuffix() == null : this.hostSuffix.equals(that.getHostSuffix()))
                    && this.encryptLog == that.getEncryptLog()
                    && this.logReportIntervalMs == that.getLogReportIntervalMs()
                    && Float.floatToIntBits(this.apiSuccessSampleRatio) == Float.floatToIntBits(that.getApiSuccessSampleRatio())
                    && this.appDiskUsageAdditionalDirs.equals(that.getAppDiskUsageAdditionalDirs())
                    && this.autoLaunchEvent == that.getAutoLaunchEvent()
                    && this.autoAddAppUsageEvent == that.getAutoAddAppUsageEvent()
                    && this.appUsageSaveInterval == that.getAppUsageSaveInterval()
                    && this.newSessionBkgIntervalMs == that.getNewSessionBkgIntervalMs()
                    && this.hotLaunchBkgIntervalMs == that.getHotLaunchBkgIntervalMs()
                    && (this.showPageInfoView == null ? that.getShowPageInfoView() == null : this.showPageInfoView.equals(that.getShowPageInfoView()))
                    && this.apiConnectTimeout == that.getApiConnectTimeout()
                    && this.apiReadTimeout == that.getApiReadTimeout()
                    && this.apiWriteTimeout == that.getApiWriteTimeout()
                    && this.autoWifiStatEvent == that.getAutoWifiStatEvent()
                    && this.autoAppListStatEvent == that.getAutoAppListStatEvent()
                    && this.autoDeviceStatEvent == that.getAutoDeviceStatEvent()
                    && this.wifiStatIntervalMs == that.getWifiStatIntervalMs()
                    && this.useRealMetrics == that.getUseRealMetrics()
                    && (this.safetyId == null ? that.getSafetyId() == null : this.safetyId.equals(that.getSafetyId()))
                    && this.styleType.equals(that.getStyleType())
                    && this.enableQrDebugLogger == that.getEnableQrDebugLogger()
                    && (this.onAddLaunchEventListener == null ? that.getOnAddLaunchEventListener() == null : this.onAddLaunchEventListener.equals(that.getOnAddLaunchEventListener()));
        }
        return false;
    }

    /**
     * Multiply-then-XOR over all 28 fields in declaration order, starting from 1 with multiplier
     * 1000003. Int overflow simply wraps. With platform 2, h becomes 1 * 1000003 = 1000003, then
     * 1000003 ^ 2 = 1000001, before the next field is mixed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.platform;
        h *= 1000003;
        h ^= this.deviceId.hashCode();
        h *= 1000003;
        h ^= this.agent.hashCode();
        h *= 1000003;
        h ^= this.logger.hashCode();
        h *= 1000003;
        h ^= this.hosts.hashCode();
        h *= 1000003;
        // A null reference contributes 0, matching equals, which treats two nulls as equal.
        h ^= (this.hostSuffix == null) ? 0 : this.hostSuffix.hashCode();
        h *= 1000003;
        // Each boolean contributes 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses.
        h ^= this.encryptLog ? 1231 : 1237;
        h *= 1000003;
        // Each long folds its high 32 bits into its low 32 bits, as Long.hashCode does. For 60000
        // the high half is 0, so the term is 60000.
        h ^= (int) ((this.logReportIntervalMs >>> 32) ^ this.logReportIntervalMs);
        h *= 1000003;
        // Hashes the same bit pattern that equals compares, so NaN values hash alike and 0.0f and
        // -0.0f hash apart, keeping hashCode consistent with equals.
        h ^= Float.floatToIntBits(this.apiSuccessSampleRatio);
        h *= 1000003;
        h ^= this.appDiskUsageAdditionalDirs.hashCode();
        h *= 1000003;
        h ^= this.autoLaunchEvent ? 1231 : 1237;
        h *= 1000003;
        h ^= this.autoAddAppUsageEvent ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((this.appUsageSaveInterval >>> 32) ^ this.appUsageSaveInterval);
        h *= 1000003;
        h ^= (int) ((this.newSessionBkgIntervalMs >>> 32) ^ this.newSessionBkgIntervalMs);
        h *= 1000003;
        h ^= (int) ((this.hotLaunchBkgIntervalMs >>> 32) ^ this.hotLaunchBkgIntervalMs);
        h *= 1000003;
        h ^= (this.showPageInfoView == null) ? 0 : this.showPageInfoView.hashCode();
        h *= 1000003;
        h ^= (int) ((this.apiConnectTimeout >>> 32) ^ this.apiConnectTimeout);
        h *= 1000003;
        h ^= (int) ((this.apiReadTimeout >>> 32) ^ this.apiReadTimeout);
        h *= 1000003;
        h ^= (int) ((this.apiWriteTimeout >>> 32) ^ this.apiWriteTimeout);
        h *= 1000003;
        h ^= this.autoWifiStatEvent ? 1231 : 1237;
        h *= 1000003;
        h ^= this.autoAppListStatEvent ? 1231 : 1237;
        h *= 1000003;
        h ^= this.autoDeviceStatEvent ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((this.wifiStatIntervalMs >>> 32) ^ this.wifiStatIntervalMs);
        h *= 1000003;
        h ^= this.useRealMetrics ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.safetyId == null) ? 0 : this.safetyId.hashCode();
        h *= 1000003;
        // Called without a null guard because build requires styleType.
        h ^= this.styleType.hashCode();
        h *= 1000003;
        h ^= this.enableQrDebugLogger ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.onAddLaunchEventListener == null) ? 0 : this.onAddLaunchEventListener.hashCode();
        return h;
    }

    /**
     * Builds one line of name=value pairs in field order, with the class label as prefix. The
     * hostSuffix value is written right after the hosts list, without its own label or separator.
     * Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "EvmeroConfig{"
                + "platform=" + platform + ", "
                + "deviceId=" + deviceId + ", "
                + "agent=" + agent + ", "
                + "logger=" + logger + ", "
                + "hosts=" + hosts + ""
                + hostSuffix + ", "
                + "encryptLog=" + encryptLog + ", "
                + "logReportIntervalMs=" + logReportIntervalMs + ", "
                + "apiSuccessSampleRatio=" + apiSuccessSampleRatio + ", "
                + "appDiskUsageAdditionalDirs=" + appDiskUsageAdditionalDirs + ", "
                + "autoLaunchEvent=" + autoLaunchEvent + ", "
                + "autoAddAppUsageEvent=" + autoAddAppUsageEvent + ", "
                + "appUsageSaveInterval=" + appUsageSaveInterval + ", "
                + "newSessionBkgIntervalMs=" + newSessionBkgIntervalMs + ", "
                + "hotLaunchBkgIntervalMs=" + hotLaunchBkgIntervalMs + ", "
                + "showPageInfoView=" + showPageInfoView + ", "
                + "apiConnectTimeout=" + apiConnectTimeout + ", "
                + "apiReadTimeout=" + apiReadTimeout + ", "
                + "apiWriteTimeout=" + apiWriteTimeout + ", "
                + "autoWifiStatEvent=" + autoWifiStatEvent + ", "
                + "autoAppListStatEvent=" + autoAppListStatEvent + ", "
                + "autoDeviceStatEvent=" + autoDeviceStatEvent + ", "
                + "wifiStatIntervalMs=" + wifiStatIntervalMs + ", "
                + "useRealMetrics=" + useRealMetrics + ", "
                + "safetyId=" + safetyId + ", "
                + "styleType=" + styleType + ", "
                + "enableQrDebugLogger=" + enableQrDebugLogger + ", "
                + "onAddLaunchEventListener=" + onAddLaunchEventListener + "";
    }

    @Override
    public Agent getAgent() {
        return agent;
    }

    @Override
    public long getApiConnectTimeout() {
        return apiConnectTimeout;
    }

    @Override
    public long getApiReadTimeout() {
        return apiReadTimeout;
    }

    @Override
    public float getApiSuccessSampleRatio() {
        return apiSuccessSampleRatio;
    }

    /**
     * Returns a Builder seeded with every value of this config. Setting some fields on it and
     * calling build gives a new AppConfig and leaves this one untouched. Lists and other
     * references are carried over as the same objects, not copies.
     */
    @Override
    public ConfigBuilder toBuilder() {
        return new AppConfig.Builder(this);
    }

    /**
     * Mutable counterpart of AppConfig. Properties are gathered one by one and checked as a whole
     * only when build is called. Nothing here synchronizes access, so a single builder is meant to
     * be filled and built on one thread at a time.
     */
    static final class Builder extends ConfigBuilder {
        /**
         * Primitive-backed properties are boxed here so that null can mean not yet set. build
         * checks them before unboxing into the constructor's primitive parameters, which would
         * otherwise throw a NullPointerException.
         */
        public Integer platform;
        public String deviceId;
        public Agent agent;
        public Logger2 logger;
        public List<String> hosts;
        public String hostSuffix;
        public Boolean encryptLog;
        public Long logReportIntervalMs;
        public Float apiSuccessSampleRatio;
        public List<File> appDiskUsageAdditionalDirs;
        public Boolean autoLaunchEvent;
        public Boolean autoAddAppUsageEvent;
        public Long appUsageSaveInterval;
        public Long newSessionBkgIntervalMs;
        public Long hotLaunchBkgIntervalMs;
        public Boolean showPageInfoView;
        public Long apiConnectTimeout;
        public Long apiReadTimeout;
        public Long apiWriteTimeout;
        public Boolean autoWifiStatEvent;
        public Boolean autoAppListStatEvent;
        public Boolean autoDeviceStatEvent;
        public Long wifiStatIntervalMs;
        public Boolean useRealMetrics;
        public Setting<String> safetyId;
        public Setting<String> styleType;
        public Boolean enableQrDebugLogger;
        public LaunchListener onAddLaunchEventListener;

        /**
         * Starts with every property null, so build fails until all required ones are set.
         */
        public Builder() {
        }

        /**
         * Copies every getter of the source. Primitive getters autobox, so every primitive-backed
         * property becomes non-null. Nullable references such as hostSuffix or safetyId are copied
         * as they are, including null. A builder made this way from a valid config builds at once.
         */
        public Builder(ConfigBase source) {
            this.platform = source.getPlatform();
            this.deviceId = source.getDeviceId();
            this.agent = source.getAgent();
            this.logger = source.getLogger();
            this.hosts = source.getHosts();
            this.hostSuffix = source.getHostSuffix();
            this.encryptLog = source.getEncryptLog();
            this.logReportIntervalMs = source.getLogReportIntervalMs();
            this.apiSuccessSampleRatio = source.getApiSuccessSampleRatio();
            this.appDiskUsageAdditionalDirs = source.getAppDiskUsageAdditionalDirs();
            this.autoLaunchEvent = source.getAutoLaunchEvent();
            this.autoAddAppUsageEvent = source.getAutoAddAppUsageEvent();
            this.appUsageSaveInterval = source.getAppUsageSaveInterval();
            this.newSessionBkgIntervalMs = source.getNewSessionBkgIntervalMs();
            this.hotLaunchBkgIntervalMs = source.getHotLaunchBkgIntervalMs();
            this.showPageInfoView = source.getShowPageInfoView();
            this.apiConnectTimeout = source.getApiConnectTimeout();
            this.apiReadTimeout = source.getApiReadTimeout();
            this.apiWriteTimeout = source.getApiWriteTimeout();
            this.autoWifiStatEvent = source.getAutoWifiStatEvent();
            this.autoAppListStatEvent = source.getAutoAppListStatEvent();
            this.autoDeviceStatEvent = source.getAutoDeviceStatEvent();
            this.wifiStatIntervalMs = source.getWifiStatIntervalMs();
            this.useRealMetrics = source.getUseRealMetrics();
            this.safetyId = source.getSafetyId();
            this.styleType = source.getStyleType();
            this.enableQrDebugLogger = source.getEnableQrDebugLogger();
            this.onAddLaunchEventListener = source.getOnAddLaunchEventListener();
        }

        /**
         * Each setter returns this so calls can be chained. The return type is ConfigBuilder, so
         * chained calls see only the ConfigBuilder interface.
         */
        @Override
        public ConfigBuilder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Rejects null right away with a NullPointerException naming the property. The error then
         * points at the bad call instead of surfacing later in build. The same eager check guards
         * agent, logger, hosts, appDiskUsageAdditionalDirs and styleType.
         */
        @Override
        public ConfigBuilder setDeviceId(@NonNull String deviceId) {
            if (deviceId == null) {
                throw new NullPointerException("Null deviceId");
            }
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public ConfigBuilder setAgent(Agent agent) {
            if (agent == null) {
                throw new NullPointerException("Null agent");
            }
            this.agent = agent;
            return this;
        }

        @Override
        public ConfigBuilder setLogger(Logger2 logger) {
            if (logger == null) {
                throw new NullPointerException("Null logger");
            }
            this.logger = logger;
            return this;
        }

        @Override
        public ConfigBuilder setHosts(List<String> hosts) {
            if (hosts == null) {
                throw new NullPointerException("Null hosts");
            }
            this.hosts = hosts;
            return this;
        }

        /**
         * No null check: hostSuffix is not among the properties build requires, so null is
         * accepted and stored.
         */
        @Override
        public ConfigBuilder setHostSuffix(@NonNull String hostSuffix) {
            this.hostSuffix = hostSuffix;
            return this;
        }

        @Override
        public ConfigBuilder setEncryptLog(boolean encryptLog) {
            this.encryptLog = encryptLog;
            return this;
        }

        @Override
        public ConfigBuilder setLogReportIntervalMs(long logReportIntervalMs) {
            this.logReportIntervalMs = logReportIntervalMs;
            return this;
        }

        @Override
        public ConfigBuilder setApiSuccessSampleRatio(float apiSuccessSampleRatio) {
            this.apiSuccessSampleRatio = apiSuccessSampleRatio;
            return this;
        }

        @Override
        public ConfigBuilder setAppDiskUsageAdditionalDirs(List<File> appDiskUsageAdditionalDirs) {
            if (appDiskUsageAdditionalDirs == null) {
                throw new NullPointerException("Null appDiskUsageAdditionalDirs");
            }
            this.appDiskUsageAdditionalDirs = appDiskUsageAdditionalDirs;
            return this;
        }

        @Override
        public ConfigBuilder setAutoLaunchEvent(boolean autoLaunchEvent) {
            this.autoLaunchEvent = autoLaunchEvent;
            return this;
        }

        @Override
        public ConfigBuilder setAutoAddAppUsageEvent(boolean autoAddAppUsageEvent) {
            this.autoAddAppUsageEvent = autoAddAppUsageEvent;
            return this;
        }

        @Override
        public ConfigBuilder setAppUsageSaveInterval(long appUsageSaveInterval) {
            this.appUsageSaveInterval = appUsageSaveInterval;
            return this;
        }

        @Override
        public ConfigBuilder setNewSessionBkgIntervalMs(long newSessionBkgIntervalMs) {
            this.newSessionBkgIntervalMs = newSessionBkgIntervalMs;
            return this;
        }

        @Override
        public ConfigBuilder setHotLaunchBkgIntervalMs(long hotLaunchBkgIntervalMs) {
            this.hotLaunchBkgIntervalMs = hotLaunchBkgIntervalMs;
            return this;
        }

        /**
         * Accepts null, which leaves showPageInfoView unset without causing build to fail.
         */
        @Override
        public ConfigBuilder setShowPageInfoView(Boolean showPageInfoView) {
            this.showPageInfoView = showPageInfoView;
            return this;
        }

        @Override
        public ConfigBuilder setApiConnectTimeout(long apiConnectTimeout) {
            this.apiConnectTimeout = apiConnectTimeout;
            return this;
        }

        @Override
        public ConfigBuilder setApiReadTimeout(long apiReadTimeout) {
            this.apiReadTimeout = apiReadTimeout;
            return this;
        }

        @Override
        public ConfigBuilder setApiWriteTimeout(long apiWriteTimeout) {
            this.apiWriteTimeout = apiWriteTimeout;
            return this;
        }

        @Override
        public ConfigBuilder setAutoWifiStatEvent(boolean autoWifiStatEvent) {
            this.autoWifiStatEvent = autoWifiStatEvent;
            return this;
        }

        @Override
        public ConfigBuilder setAutoAppListStatEvent(boolean autoAppListStatEvent) {
            this.autoAppListStatEvent = autoAppListStatEvent;
            return this;
        }

        @Override
        public ConfigBuilder setAutoDeviceStatEvent(boolean autoDeviceStatEvent) {
            this.autoDeviceStatEvent = autoDeviceStatEvent;
            return this;
        }

        @Override
        public ConfigBuilder setWifiStatIntervalMs(long wifiStatIntervalMs) {
            this.wifiStatIntervalMs = wifiStatIntervalMs;
            return this;
        }

        @Override
        public ConfigBuilder setUseRealMetrics(boolean useRealMetrics) {
            this.useRealMetrics = useRealMetrics;
            return this;
        }

        /**
         * Accepts null. build does not list safetyId as required.
         */
        @Override
        public ConfigBuilder setSafetyId(Setting<String> safetyId) {
            this.safetyId = safetyId;
            return this;
        }

        /**
         * Rejected eagerly here and also listed as required in build, so a config can never be
         * built with a null styleType.
         */
        @Override
        public ConfigBuilder setStyleType(Setting<String> styleType) {
            if (styleType == null) {
                throw new NullPointerException("Null styleType");
            }
            this.styleType = styleType;
            return this;
        }

        @Override
        public ConfigBuilder setEnableQrDebugLogger(boolean enableQrDebugLogger) {
            this.enableQrDebugLogger = enableQrDebugLogger;
            return this;
        }

        /**
         * Stores null without complaint, despite the annotation. build does not require the
         * listener.
         */
        @Override
        public ConfigBuilder setOnAddLaunchEventListener(@NonNull LaunchListener onAddLaunchEventListener) {
            this.onAddLaunchEventListener = onAddLaunchEventListener;
            return this;
        }

        /**
         * Unlike the other properties, reading deviceId before it is set throws an
         * IllegalStateException instead of returning null. Callers must set it first.
         */
        @Override
        public String getDeviceId() {
            if (deviceId == null) {
                throw new IllegalStateException("Property \"deviceId\" has not been set");
            }
            return deviceId;
        }

        /**
         * Returns the stored value, which is null if the property was never set.
         */
        @Override
        @NonNull
        public Boolean getShowPageInfoView() {
            return showPageInfoView;
        }

        /**
         * Collects the name of every required property that is still null, then throws one
         * IllegalStateException listing all of them, so a caller sees every gap at once rather
         * than one per attempt. hostSuffix, showPageInfoView, safetyId and
         * onAddLaunchEventListener are never checked and may reach the constructor as null.
         */
        @Override
        public ConfigBase build() {
            // Starts empty. It stays empty only if every check below passes, which is what decides
            // between throwing and building.
            String missing = "";
            // Checks run in field order, each adding a space-led name. With deviceId and hosts
            // unset, those two names follow the message prefix in that order.
            if (platform == null) {
                missing = StringUtils2.concat(missing, " platform");
            }
            if (deviceId == null) {
                missing = StringUtils2.concat(missing, " deviceId");
            }
            if (agent == null) {
                missing = StringUtils2.concat(missing, " agent");
            }
            if (logger == null) {
                missing = StringUtils2.concat(missing, " logger");
            }
            if (hosts == null) {
                missing = StringUtils2.concat(missing, " hosts");
            }
            if (encryptLog == null) {
                missing = StringUtils2.concat(missing, " encryptLog");
            }
            if (logReportIntervalMs == null) {
                missing = StringUtils2.concat(missing, " logReportIntervalMs");
            }
            if (apiSuccessSampleRatio == null) {
                missing = StringUtils2.concat(missing, " apiSuccessSampleRatio");
            }
            if (appDiskUsageAdditionalDirs == null) {
                missing = StringUtils2.concat(missing, " appDiskUsageAdditionalDirs");
            }
            if (autoLaunchEvent == null) {
                missing = StringUtils2.concat(missing, " autoLaunchEvent");
            }
            if (autoAddAppUsageEvent == null) {
                missing = StringUtils2.concat(missing, " autoAddAppUsageEvent");
            }
            if (appUsageSaveInterval == null) {
                missing = StringUtils2.concat(missing, " appUsageSaveInterval");
            }
            if (newSessionBkgIntervalMs == null) {
                missing = StringUtils2.concat(missing, " newSessionBkgIntervalMs");
            }
            if (hotLaunchBkgIntervalMs == null) {
                missing = StringUtils2.concat(missing, " hotLaunchBkgIntervalMs");
            }
            if (apiConnectTimeout == null) {
                missing = StringUtils2.concat(missing, " apiConnectTimeout");
            }
            if (apiReadTimeout == null) {
                missing = StringUtils2.concat(missing, " apiReadTimeout");
            }
            if (apiWriteTimeout == null) {
                missing = StringUtils2.concat(missing, " apiWriteTimeout");
            }
            if (autoWifiStatEvent == null) {
                missing = StringUtils2.concat(missing, " autoWifiStatEvent");
            }
            if (autoAppListStatEvent == null) {
                missing = StringUtils2.concat(missing, " autoAppListStatEvent");
            }
            if (autoDeviceStatEvent == null) {
                missing = StringUtils2.concat(missing, " autoDeviceStatEvent");
            }
            if (wifiStatIntervalMs == null) {
                missing = StringUtils2.concat(missing, " wifiStatIntervalMs");
            }
            if (useRealMetrics == null) {
                missing = StringUtils2.concat(missing, " useRealMetrics");
            }
            if (styleType == null) {
                missing = StringUtils2.concat(missing, " styleType");
            }
            if (enableQrDebugLogger == null) {
                missing = StringUtils2.concat(missing, " enableQrDebugLogger");
            }
            // Any appended name makes the text non-empty and aborts the build before the
            // constructor runs.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringUtils2.concat("Missing required properties:", missing));
            }
            // Every required boxed value is known to be non-null at this point, so unboxing into
            // the constructor's primitive parameters cannot throw.
            return new AppConfig(
                    platform,
                    deviceId,
                    agent,
                    logger,
                    hosts,
                    hostSuffix,
                    encryptLog,
                    logReportIntervalMs,
                    apiSuccessSampleRatio,
                    appDiskUsageAdditionalDirs,
                    autoLaunchEvent,
                    autoAddAppUsageEvent,
                    appUsageSaveInterval,
                    newSessionBkgIntervalMs,
                    hotLaunchBkgIntervalMs,
                    showPageInfoView,
                    apiConnectTimeout,
                    apiReadTimeout,
                    apiWriteTimeout,
                    autoWifiStatEvent,
                    autoAppListStatEvent,
                    autoDeviceStatEvent,
                    wifiStatIntervalMs,
                    useRealMetrics,
                    safetyId,
                    styleType,
                    enableQrDebugLogger,
                    onAddLaunchEventListener);
        }
    }
}
