/*
 * Immutable key/value event with an optional event id and CommonParams; the value is a string, and
 * the helper setters fill it with JSON. builder() presets default CommonParams, and build() passes
 * only the key to EventChecks.
 */
package app.config2;

import java.util.Map;

import androidx.annotation.Nullable;
import app.util3.EventChecks;
import app.util3.JsonHolder;
import com.google.auto.value.AutoValue;
import com.google.gson.JsonElement;

@AutoValue
public abstract class KeyValueEvent {
	@Nullable
	public abstract String getEventId();

	public abstract String key();

	public abstract String value();

	public abstract CommonParams getCommonParams();

	public abstract Builder toBuilder();

	public static Builder builder() {
		return new KeyValueEventValue.Builder()
				.setCommonParams(CommonParams.builder().build());
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setEventId(@Nullable String eventId);

		public abstract Builder key(String key);

		public abstract Builder value(String value);

		/**
		 * Each helper setter ends in value(), so whichever one is called last wins; a map or an
		 * object goes through the shared JsonHolder.GSON serializer.
		 */
		public Builder setValueFromMap(Map<String, String> map) {
			return value(JsonHolder.GSON.toJson(map));
		}

		public Builder setValueFromJson(JsonElement jsonObject) {
			// Gson's JsonElement.toString renders compact JSON; a null element throws
			// NullPointerException here.
			return value(jsonObject.toString());
		}

		public Builder setValueFromObject(Object object) {
			return value(JsonHolder.GSON.toJson(object));
		}

		public abstract Builder setCommonParams(CommonParams commonParams);

		public abstract KeyValueEvent autoBuild();

		public KeyValueEvent build() {
			KeyValueEvent event = autoBuild();
			EventChecks.checkNotNull(event.key());
			return event;
		}
	}

}
