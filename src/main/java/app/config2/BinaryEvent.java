/*
 * Immutable event carrying a type string, raw payload bytes, an optional event id and
 * CommonParams, built through an AutoValue builder. builder() starts from default CommonParams, so
 * callers need only a type and a payload; build() runs autoBuild and then passes type and payload
 * to EventChecks.checkNotNull.
 */
package app.config2;

import android.util.Base64;
import androidx.annotation.Nullable;
import app.util3.EventChecks;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BinaryEvent {
	@Nullable
	public abstract String getEventId();

	public abstract String type();

	public abstract byte[] payload();

	public abstract CommonParams getCommonParams();

	public abstract Builder toBuilder();

	public static Builder builder() {
		return new BinaryEventValue.Builder()
				.setCommonParams(CommonParams.builder().build());
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setEventId(@Nullable String eventId);

		public abstract Builder setType(String type);

		public abstract Builder setPayload(byte[] payload);

		/**
		 * Decodes with Base64.DEFAULT; malformed input makes Base64.decode throw
		 * IllegalArgumentException before any payload is set.
		 */
		public Builder setPayloadBase64(String payloadBase64) {
			return setPayload(Base64.decode(payloadBase64, Base64.DEFAULT));
		}

		public abstract Builder setCommonParams(CommonParams commonParams);

		public abstract BinaryEvent autoBuild();

		public BinaryEvent build() {
			BinaryEvent e = autoBuild();
			EventChecks.checkNotNull(e.type());
			EventChecks.checkNotNull(e.payload());
			return e;
		}
	}
}
