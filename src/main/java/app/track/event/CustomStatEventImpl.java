package app.track.event;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Value implementation of {@link CustomStatEvent}.
 */
public final class CustomStatEventImpl extends CustomStatEvent {
    private final String eventId;
    private final CommonParams commonParams;
    private final String key;
    private final String value;
    private final Map<String, String> tags;
    private final JsonObject result;

    private CustomStatEventImpl(String eventId, CommonParams commonParams, String key, String value,
            Map<String, String> tags, JsonObject result) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.key = key;
        this.value = value;
        this.tags = tags;
        this.result = result;
    }

    @Override
    public String eventId() {
        return eventId;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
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
    public Map<String, String> tags() {
        return tags;
    }

    @Override
    public JsonObject result() {
        return result;
    }

    @Override
    public String toString() {
        return "CustomStatEvent{eventId=" + eventId + ", key=" + key + ", value=" + value + ", tags=" + tags
                + ", result=" + result + "}";
    }

    public static final class Builder extends CustomStatEvent.Builder {
        private String eventId;
        private CommonParams commonParams;
        private String key;
        private String value;
        private Map<String, String> tags;
        private JsonObject result;

        @Override
        public CustomStatEvent.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public CustomStatEvent.Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public CustomStatEvent.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public CustomStatEvent.Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public CustomStatEvent.Builder tags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public CustomStatEvent.Builder result(JsonObject result) {
            this.result = result;
            return this;
        }

        @Override
        public CustomStatEvent build() {
            if (key == null) {
                throw new IllegalStateException("Missing required property: key");
            }
            if (commonParams == null) {
                throw new IllegalStateException("Missing required property: commonParams");
            }
            return new CustomStatEventImpl(eventId != null ? eventId : UUID.randomUUID().toString(), commonParams,
                    key, value, tags == null ? null : Collections.unmodifiableMap(new HashMap<>(tags)), result);
        }
    }
}
