package app.track.event;

import app.util3.EventChecks;
import e.b.H;
import e.b.r_2;
import i.o.b.a.c_2;

/**
 * A class that contains those parameters which can be shared among all the events.
 */
@c_2
public abstract class CommonParams {
    /**
     * Returns a new builder.
     */
    public static CommonParamsBuilder builder() {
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
    @H
    public abstract String getChannel();

    /**
     * The user ID of the app which collects the events.
     */
    @H
    public abstract String getUserId();

    /**
     * The platform that produces the events.
     */
    public abstract String getPlatform();

    /**
     * The sample rate, between 0 and 1.
     */
    @r_2(from = 0, to = 1)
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
     * Returns a new {@link CommonParamsBuilder} instance with the same values as {@code this} to be
     * altered and built.
     */
    public abstract CommonParamsBuilder toBuilder();

    /**
     * Builder of {@link CommonParams} instances.
     */
    @c_2.a_2
    public abstract static class CommonParamsBuilder {

        public abstract CommonParamsBuilder setAppKey(String appKey);

        public abstract CommonParamsBuilder setUserId(@H String userId);

        public abstract CommonParamsBuilder setPlatform(String platform);

        public abstract CommonParamsBuilder setSampleRate(@r_2(from = 0, to = 1) float sampleRate);

        public abstract CommonParamsBuilder setDebug(boolean debug);

        public abstract CommonParamsBuilder setOffline(boolean offline);

        public abstract CommonParamsBuilder setChannel(@H String channel);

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
