/*
 * Immutable group of fields attached to events such as BinaryEvent and TaskValue: user id, debug
 * and background flags, app version, channel, network type and sample rate. It is built with an
 * AutoValue builder, and builder() fills in defaults.
 */
package app.config2;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CommonParams {

	@Nullable
	public abstract String getUserId();

	public abstract boolean isDebugMode();

	public abstract boolean isBackground();

	@Nullable
	public abstract String getAppVersion();

	@Nullable
	public abstract String getChannel();

	public abstract String getNetworkType();

	@FloatRange(from = 0.0, to = 1.0)
	public abstract float getSampleRate();


	public abstract Builder toBuilder();

	/**
	 * Every property except userId gets a default here, so a bare builder().build() works; userId
	 * stays null unless it is set.
	 */
	public static Builder builder() {
		return new CommonParamsValue.Builder()
				.setDebugMode(false)
				.setBackground(false)
				.setNetworkType("NATIVE")
				.setAppVersion("")
				.setChannel("")
				.setSampleRate(1);
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setDebugMode(boolean debugMode);

		public abstract Builder setBackground(boolean background);

		public abstract Builder setUserId(@Nullable String userId);

		public abstract Builder setAppVersion(@Nullable String appVersion);

		public abstract Builder setChannel(@Nullable String channel);

		public abstract Builder setNetworkType(String networkType);

		/**
		 * The FloatRange bound is a lint annotation only, and build adds no range check of its
		 * own.
		 */
		public abstract Builder setSampleRate(@FloatRange(from = 0.0, to = 1.0) float sampleRate);

		public abstract CommonParams autoBuild();

		public CommonParams build() {
			return autoBuild();
		}
	}

}
