/*
 * Collects the measurements of one network request, covering result codes, sizes, page context,
 * address details and phase timings, into an immutable value. builder() presets every builder
 * setter with zero, false or an empty string, so build() succeeds even when a caller fills in only
 * a few fields. build() adds no checks of its own and simply returns the generated value.
 */
package app.track.event;

import com.google.auto.value.AutoValue;
import androidx.annotation.Nullable;

@AutoValue
abstract public class NetworkRequestStat {
    /**
     * Kept apart from getResponseCode, and both start at zero in builder().
     */
    abstract public int errorCode();

    @Nullable
    abstract public String getMethod();

    abstract public int getResponseCode();

    /**
     * Starts false, so a request reads as failed until a caller sets success.
     */
    abstract public boolean isSuccess();

    abstract public int getConnectCount();

    abstract public long getRequestSize();

    /**
     * The nullable strings here are preset to empty strings, so a builder left untouched yields ""
     * rather than null for them.
     */
    @Nullable
    abstract public String getPageName();

    @Nullable
    abstract public String getPagePath();

    @Nullable
    abstract public String host();

    @Nullable
    abstract public String getScheme();

    @Nullable
    abstract public String url();

    @Nullable
    abstract public String getProtocol();

    /**
     * The cached flag starts false and speed starts at 0F; this class fixes no unit for the float
     * speed.
     */
    abstract public boolean isCached();

    abstract public float getSpeed();

    @Nullable
    abstract public String getIp();

    abstract public int getRetryCount();

    abstract public int getDataLength();

    /**
     * Kept as an int code whose meaning comes from whoever sets it; zero is the preset.
     */
    abstract public int getNetworkType();

    /**
     * The timing fields from here on are longs that all start at 0L; this class fixes neither
     * their units nor whether each is a duration or a timestamp.
     */
    abstract public long getDnsTime();

    abstract public long getConnectTime();

    abstract public long getSslTime();

    abstract public long getSendTime();

    abstract public long getWaitTime();

    abstract public long getReceiveTime();

    abstract public long getFirstByteTime();

    abstract public long getRequestTime();

    abstract public long getResponseTime();

    abstract public long getTotalTime();

    /**
     * Body and header sizes are separate longs, each starting at 0L.
     */
    abstract public long getBodySize();

    abstract public long getHeaderSize();

    abstract public long getEndTime();

    /**
     * Because every field is preset, a later setter call just overwrites its preset; call order
     * does not matter, and setting a field twice keeps the last value.
     */
    public static Builder builder() {
        return new AutoValue_NetworkStatImpl.NetworkStatImplBuilder()
                .setScheme("")
                .setMethod("")
                .setConnectCount(0)
                .setHost("")
                .setStatusCode(0)
                .setSuccess(false)
                .setDnsTime(0L)
                .setConnectTime(0L)
                .setSslTime(0L)
                .setSendTime(0L)
                .setRequestTime(0L)
                .setResponseTime(0L)
                .setFirstByteTime(0L)
                .setTotalTime(0L)
                .setReceiveTime(0L)
                .setBodySize(0L)
                .setHeaderSize(0L)
                .setEndTime(0L)
                .setCached(false)
                .setSpeed(0F)
                .setProtocol("")
                .setIp("")
                .setRetryCount(0)
                .setDataLength(0)
                .setNetworkType(0)
                .setResponseCode(0)
                .setWaitTime(0L)
                .setPagePath("")
                .setPageName("")
                .setRequestSize(0L)
                .setUrl("");
    }

    @AutoValue.Builder
    abstract static public class Builder {
        abstract public Builder setStatusCode(int code);

        abstract public Builder setMethod(@Nullable String method);

        abstract public Builder setResponseCode(int code);

        abstract public Builder setSuccess(boolean isSuccess);

        abstract public Builder setConnectCount(int connectCount);

        abstract public Builder setRequestSize(long requestSize);

        abstract public Builder setPageName(@Nullable String pageName);

        abstract public Builder setPagePath(@Nullable String pagePath);

        abstract public Builder setHost(@Nullable String host);

        abstract public Builder setScheme(@Nullable String scheme);

        abstract public Builder setUrl(@Nullable String url);

        abstract public Builder setProtocol(@Nullable String protocol);

        abstract public Builder setCached(boolean isCached);

        abstract public Builder setSpeed(float speed);

        abstract public Builder setIp(@Nullable String ip);

        abstract public Builder setRetryCount(int retryCount);

        abstract public Builder setDataLength(int length);

        abstract public Builder setNetworkType(int type);

        abstract public Builder setDnsTime(long time);

        abstract public Builder setConnectTime(long time);

        abstract public Builder setSslTime(long time);

        abstract public Builder setSendTime(long time);

        abstract public Builder setWaitTime(long time);

        abstract public Builder setReceiveTime(long time);

        abstract public Builder setFirstByteTime(long time);

        abstract public Builder setRequestTime(long time);

        abstract public Builder setResponseTime(long time);

        abstract public Builder setTotalTime(long time);

        abstract public Builder setBodySize(long size);

        abstract public Builder setHeaderSize(long size);

        abstract public Builder setEndTime(long time);

        abstract public NetworkRequestStat autoBuild();

        /**
         * Unlike the other event builders, no check runs here, so any combination of values,
         * including negative numbers, passes through unchanged.
         */
        public NetworkRequestStat build() {
            return autoBuild();
        }
    }
}
