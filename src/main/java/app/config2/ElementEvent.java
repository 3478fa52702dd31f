/*
 * Immutable event with an action, optional params and details, an event id and CommonParams.
 * builder() presets an empty event id, default CommonParams and a false debug flag.
 * setExtrasFromBundle stores a Bundle as JSON params through BundleJson, and build() passes the
 * action to EventChecks after autoBuild.
 */
package app.config2;

import android.os.Bundle;
import androidx.annotation.Nullable;
import app.AppContextHolder;
import app.util3.EventChecks;
import app.helper.StringUtils2;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ElementEvent {
	public abstract String getEventId();

	public abstract String action();

	@Nullable
	public abstract String getParams();

	@Nullable
	public abstract String getDetails();

	public abstract CommonParams getCommonParams();

	public abstract Builder toBuilder();

	/**
	 * setCommonParams must come before setDebugMode, because setDebugMode reads the builder's
	 * current CommonParams in order to copy them.
	 */
	public static Builder builder() {
		return new ElementValue.Builder()
				.setEventId("")
				.setCommonParams(CommonParams.builder().build())
				.setDebugMode(false);
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setEventId(String eventId);

		public abstract Builder setAction(String action);

		public abstract Builder setDetails(@Nullable String details);

		public abstract Builder setParams(@Nullable String params);

		/**
		 * A null bundle stores an empty string as params, because BundleJson.toJson returns "" for
		 * null.
		 */
		public Builder setExtrasFromBundle(@Nullable Bundle bundle) {
			return setParams(BundleJson.toJson(bundle));
		}

		public abstract CommonParams getCommonParams();

		public abstract Builder setCommonParams(CommonParams commonParams);

		/**
		 * Only the debug flag changes and the other CommonParams fields are copied; a later
		 * setCommonParams call replaces this flag again.
		 */
		public Builder setDebugMode(boolean debugMode) {
			return setCommonParams(getCommonParams().toBuilder().setDebugMode(debugMode).build());
		}

		public abstract ElementEvent autoBuild();

		public ElementEvent build() {
			ElementEvent e = autoBuild();
			if (AppContextHolder.get().isDebugMode()) {
				if (StringUtils2.isEmpty(e.getEventId())) {
					// the exception is created but never thrown
					new IllegalArgumentException();
				}
			}
			EventChecks.checkNotNull(e.action());
			return e;
		}
	}

}
