package app.track.event;

import app.util3.EventChecks;
import androidx.annotation.Nullable;
import androidx.annotation.FloatRange;
import com.google.auto.value.AutoValue;

/**
 * A class that contains those parameters which can be shared among all the events.
 */
@AutoValue
public abstract class CommonParams {
    /**
     * Returns a new builder.
     */
    public static Builder builder() {
        return new CommonParamsValue.Builder()
            .setPlatform("NATIVE")
            .setDebug(false)
            .setOffline(false)
            .setSampleRate(1.0f)
            .setUserId("");
    }

    /**
     * The application key of the app which collects events.
     */
    public abstract String getAppKey();

    /**
     * The ID of the channel.
     */
    @Nullable
    public abstract String getChannel();

    /**
     * The user ID of the app which collects the events.
     */
    @Nullable
    public abstract String getUserId();

    /**
     * The platform that produces the events.
     */
    public abstract String getPlatform();

    /**
     * The sample rate, between 0 and 1.
     */
    @FloatRange(from = 0, to = 1)
    public abstract float getSampleRate();

    /**
     * @return True to enable the debug mode, otherwise false.
     */
    public abstract boolean isDebug();

    /**
     * Whether offline mode is enabled.
     */
    public abstract boolean isOffline();

    /**
     * The business inside the SDK that produces the events ("" when none).
     */
    @Nullable
    public abstract String getSubBiz();

    /**
     * Returns a new {@link Builder} instance with the same values as {@code this} to be
     * altered and built.
     */
    public abstract Builder toBuilder();

    /**
     * Builder of {@link CommonParams} instances.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setAppKey(String appKey);

        public abstract Builder setUserId(@Nullable String userId);

        public abstract Builder setPlatform(String platform);

        public abstract Builder setSampleRate(@FloatRange(from = 0, to = 1) float sampleRate);

        public abstract Builder setDebug(boolean debug);

        public abstract Builder setOffline(boolean offline);

        public abstract Builder setChannel(@Nullable String channel);

        public abstract Builder subBiz(@Nullable String subBiz);

        /** The SDK that produces the events; it is what the app key holds. */
        public Builder sdkName(String sdkName) {
            return setAppKey(sdkName);
        }

        public Builder sampleRatio(@FloatRange(from = 0, to = 1) float sampleRatio) {
            return setSampleRate(sampleRatio);
        }

        public abstract CommonParams buildInternal();

        /**
         * @return A new {@link CommonParams} instance with the parameters in this builder.
         */
        public CommonParams build() {
            CommonParams result = buildInternal();

            EventChecks.checkNotNull(result.getPlatform());

            return result;
        }
    }
}
