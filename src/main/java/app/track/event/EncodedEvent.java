package app.track.event;

import android.util.Base64;
import app.util3.EventChecks;
import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;

/**
 * An event whose content is kept as an encoded byte array {@code payload}, together with its
 * {@code type} and the shared {@link CommonParams}.
 *
 * <p>You can use {@link EncodedEvent.EncodedEventBuilder} to compose a new instance of
 * {@code EncodedEvent}.
 */
@AutoValue
public abstract class EncodedEvent {

    /**
     * @return Returns a new {@code EncodedEvent.EncodedEventBuilder}.
     */
    public static EncodedEventBuilder builder() {
        return new LoadState.Builder();
    }

    /**
     * Identifies the event id, if any.
     */
    @Nullable
    public abstract String getEventId();

    /**
     * Returns the type of this event.
     *
     * @return the type of this event.
     */
    public abstract String type();

    /**
     * Returns the {@code CommonParams} object which these events shared.
     *
     * @return the {@link CommonParams} object which these events shared.
     */
    public abstract CommonParams getCommonParams();

    /**
     * Returns the byte array content of a single event.
     *
     * @return the payload of this event.
     */
    public abstract byte[] payload();

    /**
     * Returns an {@link EncodedEvent.EncodedEventBuilder} instance which is initialized with the
     * values of this instance.
     *
     * @return an {@link EncodedEvent.EncodedEventBuilder} instance which is initialized with the
     * values of this instance.
     */
    public abstract EncodedEventBuilder toBuilder();

    /**
     * Builder of {@link EncodedEvent} instances.
     */
    @AutoValue.Builder
    public abstract static class EncodedEventBuilder {
        /**
         * Sets the id of {@code EncodedEvent}.
         */
        public abstract EncodedEventBuilder setEventId(@Nullable String eventId);

        /**
         * Sets the type of the encoded events.
         */
        public abstract EncodedEventBuilder setType(String type);

        /**
         * Sets the {@code CommonParams} object which these events shared.
         */
        public abstract EncodedEventBuilder setCommonParams(CommonParams commonParams);

        /**
         * Sets the byte array which was encoded before.
         */
        public abstract EncodedEventBuilder setPayload(byte[] payload);

        /**
         * Sets the payload from its Base64 form.
         */
        public EncodedEventBuilder setPayloadBase64(String payloadBase64) {
            return setPayload(Base64.decode(payloadBase64, Base64.DEFAULT));
        }

        public abstract EncodedEvent buildInternal();

        /**
         * Builds a new {@link EncodedEvent} instance.
         *
         * @return a new {@link EncodedEvent} instance.
         */
        public EncodedEvent build() {
            EncodedEvent event = buildInternal();

            EventChecks.checkRequired(event.type());
            EventChecks.checkRequired(event.payload());

            return event;
        }
    }
}
