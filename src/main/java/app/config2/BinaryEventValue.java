package app.config2;

import androidx.annotation.Nullable;

/**
 * The value class of BinaryEvent (the implementation AutoValue would generate): immutable, equal by value.
 */
final class BinaryEventValue extends BinaryEvent {
    private final String eventId;
    private final String type;
    private final byte[] payload;
    private final CommonParams commonParams;

    BinaryEventValue(String eventId, String type, byte[] payload, CommonParams commonParams) {
        this.eventId = eventId;
        this.type = type;
        this.payload = payload;
        this.commonParams = commonParams;
    }

    @Nullable
    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public byte[] payload() {
        return payload;
    }

    @Override
    public CommonParams getCommonParams() {
        return commonParams;
    }

    @Override
    public BinaryEvent.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BinaryEvent)) {
            return false;
        }
        BinaryEvent that = (BinaryEvent) o;
        return java.util.Objects.equals(eventId, that.getEventId())
                && java.util.Objects.equals(type, that.type())
                && java.util.Arrays.equals(payload, that.payload())
                && java.util.Objects.equals(commonParams, that.getCommonParams());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(eventId, type, java.util.Arrays.hashCode(payload), commonParams);
    }

    @Override
    public String toString() {
        return "BinaryEvent{" + "eventId=" + eventId + ", " + "type=" + type + ", " + "payload=" + java.util.Arrays.toString(payload) + ", " + "commonParams=" + commonParams + "}";
    }

    static final class Builder extends BinaryEvent.Builder {
        private String eventId;
        private String type;
        private byte[] payload;
        private CommonParams commonParams;

        Builder() {
        }

        Builder(BinaryEvent source) {
            eventId = source.getEventId();
            type = source.type();
            payload = source.payload();
            commonParams = source.getCommonParams();
        }

        @Override
        public BinaryEvent.Builder setEventId(@Nullable String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public BinaryEvent.Builder setType(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public BinaryEvent.Builder setPayload(byte[] payload) {
            if (payload == null) {
                throw new NullPointerException("Null payload");
            }
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryEvent.Builder setCommonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public BinaryEvent autoBuild() {
            String missing = "";
            if (type == null) {
                missing += " type";
            }
            if (payload == null) {
                missing += " payload";
            }
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BinaryEventValue(eventId, type, payload, commonParams);
        }
    }
}
