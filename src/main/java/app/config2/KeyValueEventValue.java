package app.config2;

import androidx.annotation.Nullable;

/**
 * The value class of KeyValueEvent (the implementation AutoValue would generate): immutable, equal by value.
 */
final class KeyValueEventValue extends KeyValueEvent {
    private final String eventId;
    private final String key;
    private final String value;
    private final CommonParams commonParams;

    KeyValueEventValue(String eventId, String key, String value, CommonParams commonParams) {
        this.eventId = eventId;
        this.key = key;
        this.value = value;
        this.commonParams = commonParams;
    }

    @Nullable
    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public CommonParams getCommonParams() {
        return commonParams;
    }

    @Override
    public KeyValueEvent.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeyValueEvent)) {
            return false;
        }
        KeyValueEvent that = (KeyValueEvent) o;
        return java.util.Objects.equals(eventId, that.getEventId())
                && java.util.Objects.equals(key, that.key())
                && java.util.Objects.equals(value, that.value())
                && java.util.Objects.equals(commonParams, that.getCommonParams());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(eventId, key, value, commonParams);
    }

    @Override
    public String toString() {
        return "KeyValueEvent{" + "eventId=" + eventId + ", " + "key=" + key + ", " + "value=" + value + ", " + "commonParams=" + commonParams + "}";
    }

    static final class Builder extends KeyValueEvent.Builder {
        private String eventId;
        private String key;
        private String value;
        private CommonParams commonParams;

        Builder() {
        }

        Builder(KeyValueEvent source) {
            eventId = source.getEventId();
            key = source.key();
            value = source.value();
            commonParams = source.getCommonParams();
        }

        @Override
        public KeyValueEvent.Builder setEventId(@Nullable String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public KeyValueEvent.Builder key(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public KeyValueEvent.Builder value(String value) {
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }

        @Override
        public KeyValueEvent.Builder setCommonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public KeyValueEvent autoBuild() {
            String missing = "";
            if (key == null) {
                missing += " key";
            }
            if (value == null) {
                missing += " value";
            }
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new KeyValueEventValue(eventId, key, value, commonParams);
        }
    }
}
