package app.config2;

import androidx.annotation.Nullable;

/**
 * The value class of CommonParams (the implementation AutoValue would generate): immutable, equal
 * by value; networkType is required.
 */
final class CommonParamsValue extends CommonParams {
    @Nullable
    private final String userId;
    private final boolean debugMode;
    private final boolean background;
    @Nullable
    private final String appVersion;
    @Nullable
    private final String channel;
    private final String networkType;
    private final float sampleRate;

    CommonParamsValue(@Nullable String userId, boolean debugMode, boolean background, @Nullable String appVersion,
            @Nullable String channel, String networkType, float sampleRate) {
        this.userId = userId;
        this.debugMode = debugMode;
        this.background = background;
        this.appVersion = appVersion;
        this.channel = channel;
        this.networkType = networkType;
        this.sampleRate = sampleRate;
    }

    @Nullable
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public boolean isBackground() {
        return background;
    }

    @Nullable
    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Nullable
    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getNetworkType() {
        return networkType;
    }

    @Override
    public float getSampleRate() {
        return sampleRate;
    }

    @Override
    public CommonParams.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonParams)) {
            return false;
        }
        CommonParams that = (CommonParams) o;
        return java.util.Objects.equals(userId, that.getUserId()) && debugMode == that.isDebugMode()
                && background == that.isBackground() && java.util.Objects.equals(appVersion, that.getAppVersion())
                && java.util.Objects.equals(channel, that.getChannel()) && networkType.equals(that.getNetworkType())
                && Float.floatToIntBits(sampleRate) == Float.floatToIntBits(that.getSampleRate());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(userId, debugMode, background, appVersion, channel, networkType, sampleRate);
    }

    @Override
    public String toString() {
        return "CommonParams{userId=" + userId + ", debugMode=" + debugMode + ", background=" + background
                + ", appVersion=" + appVersion + ", channel=" + channel + ", networkType=" + networkType
                + ", sampleRate=" + sampleRate + "}";
    }

    static final class Builder extends CommonParams.Builder {
        private String userId;
        private Boolean debugMode;
        private Boolean background;
        private String appVersion;
        private String channel;
        private String networkType;
        private Float sampleRate;

        Builder() {
        }

        Builder(CommonParams source) {
            userId = source.getUserId();
            debugMode = source.isDebugMode();
            background = source.isBackground();
            appVersion = source.getAppVersion();
            channel = source.getChannel();
            networkType = source.getNetworkType();
            sampleRate = source.getSampleRate();
        }

        @Override
        public CommonParams.Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        @Override
        public CommonParams.Builder setBackground(boolean background) {
            this.background = background;
            return this;
        }

        @Override
        public CommonParams.Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public CommonParams.Builder setAppVersion(@Nullable String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public CommonParams.Builder setChannel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        @Override
        public CommonParams.Builder setNetworkType(String networkType) {
            if (networkType == null) {
                throw new NullPointerException("Null networkType");
            }
            this.networkType = networkType;
            return this;
        }

        @Override
        public CommonParams.Builder setSampleRate(float sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        public CommonParams autoBuild() {
            String missing = "";
            if (debugMode == null) {
                missing += " debugMode";
            }
            if (background == null) {
                missing += " background";
            }
            if (networkType == null) {
                missing += " networkType";
            }
            if (sampleRate == null) {
                missing += " sampleRate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CommonParamsValue(userId, debugMode, background, appVersion, channel, networkType, sampleRate);
        }
    }
}
