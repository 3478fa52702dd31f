/*
 * Immutable event holding an int type, a message, an optional event id and CommonParams. builder()
 * presets default CommonParams and type 2, setThrowable fills the message from a stack trace, and
 * build() passes the message to EventChecks.
 */
package app.config2;

import android.util.Log;
import androidx.annotation.Nullable;
import app.util3.EventChecks;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ExceptionEventBase {
	@Nullable
	public abstract String getEventId();

	public abstract int type();

	public abstract String message();

	public abstract CommonParams getCommonParams();

	public abstract Builder toBuilder();

	public static Builder builder() {
		return new ExceptionEvent.Builder()
				.setCommonParams(CommonParams.builder().build())
				.setType(2);
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setEventId(@Nullable String eventId);

		public abstract Builder setType(int exceptionType);

		public abstract Builder setMessage(String detailMessage);

		public abstract Builder setCommonParams(CommonParams commonParams);

		/**
		 * This also resets type to 2, so any setType meant to override it must come after this
		 * call; Log.getStackTraceString gives an empty string for a null throwable.
		 */
		public Builder setThrowable(Throwable throwable) {
			setMessage(Log.getStackTraceString(throwable));
			return setType(2);
		}

		public abstract ExceptionEventBase autoBuild();

		public ExceptionEventBase build() {
			ExceptionEventBase e = autoBuild();
			EventChecks.checkNotNull(e.message());
			return e;
		}
	}

}
