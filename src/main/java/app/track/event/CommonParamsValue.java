package app.track.event;

import androidx.annotation.Nullable;

/**
 * Value implementation of {@link CommonParams} and its builder.
 */
final class CommonParamsValue extends CommonParams {
    private final String appKey;
    private final String channel;
    private final String userId;
    private final String platform;
    private final float sampleRate;
    private final boolean debug;
    private final boolean offline;
    private final String subBiz;

    private CommonParamsValue(String appKey, String channel, String userId, String platform, float sampleRate,
            boolean debug, boolean offline, String subBiz) {
        this.appKey = appKey;
        this.channel = channel;
        this.userId = userId;
        this.platform = platform;
        this.sampleRate = sampleRate;
        this.debug = debug;
        this.offline = offline;
        this.subBiz = subBiz;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Nullable
    @Override
    public String getChannel() {
        return channel;
    }

    @Nullable
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public float getSampleRate() {
        return sampleRate;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Nullable
    @Override
    public String getSubBiz() {
        return subBiz;
    }

    @Override
    public CommonParams.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "CommonParams{appKey=" + appKey + ", channel=" + channel + ", userId=" + userId + ", platform="
                + platform + ", sampleRate=" + sampleRate + ", debug=" + debug + ", offline=" + offline
                + ", subBiz=" + subBiz + "}";
    }

    static final class Builder extends CommonParams.Builder {
        private String appKey;
        private String channel;
        private String userId;
        private String platform;
        private Float sampleRate;
        private Boolean debug;
        private Boolean offline;
        private String subBiz;

        Builder() {
        }

        Builder(CommonParams source) {
            appKey = source.getAppKey();
            channel = source.getChannel();
            userId = source.getUserId();
            platform = source.getPlatform();
            sampleRate = source.getSampleRate();
            debug = source.isDebug();
            offline = source.isOffline();
            subBiz = source.getSubBiz();
        }

        @Override
        public CommonParams.Builder setAppKey(String appKey) {
            if (appKey == null) {
                throw new NullPointerException("Null appKey");
            }
            this.appKey = appKey;
            return this;
        }

        @Override
        public CommonParams.Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public CommonParams.Builder setPlatform(String platform) {
            if (platform == null) {
                throw new NullPointerException("Null platform");
            }
            this.platform = platform;
            return this;
        }

        @Override
        public CommonParams.Builder setSampleRate(float sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        public CommonParams.Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        @Override
        public CommonParams.Builder setOffline(boolean offline) {
            this.offline = offline;
            return this;
        }

        @Override
        public CommonParams.Builder setChannel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        @Override
        public CommonParams.Builder subBiz(@Nullable String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        @Override
        public CommonParams buildInternal() {
            String missing = "";
            if (appKey == null) {
                missing += " appKey";
            }
            if (platform == null) {
                missing += " platform";
            }
            if (sampleRate == null) {
                missing += " sampleRate";
            }
            if (debug == null) {
                missing += " debug";
            }
            if (offline == null) {
                missing += " offline";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CommonParamsValue(appKey, channel, userId, platform, sampleRate, debug, offline, subBiz);
        }
    }
}
