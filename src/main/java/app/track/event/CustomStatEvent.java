package app.track.event;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A custom statistics event: a key with a value, tags or a result, and the common params.
 */
public abstract class CustomStatEvent {

    public abstract String eventId();

    public abstract CommonParams commonParams();

    public abstract String key();

    public abstract String value();

    public abstract Map<String, String> tags();

    public abstract JsonObject result();

    public abstract static class Builder {
        public abstract Builder eventId(String eventId);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract Builder key(String key);

        public abstract Builder value(String value);

        public abstract Builder tags(Map<String, String> tags);

        public abstract Builder result(JsonObject result);

        public abstract CustomStatEvent build();
    }
}
