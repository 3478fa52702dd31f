/*
 * Immutable value object for an exception event, holding an optional event id, common parameters,
 * a message and an integer type. Instances come either from the constructor or from the nested
 * Builder, whose autoBuild checks that every required property was set. toBuilder goes the other
 * way, copying an existing event into a fresh Builder so a modified copy can be made. Equality and
 * hashing cover all four fields.
 */
package app.config2;

import androidx.annotation.Nullable;

public final class ExceptionEvent extends ExceptionEventBase {
	public final String eventId;
	public final CommonParams commonParams;
	public final String message;
	public final int type;

	/**
	 * Performs no null checks here; only the Builder rejects a null commonParams or message, yet
	 * equals and hashCode dereference both.
	 */
	public ExceptionEvent(@Nullable String eventId, CommonParams commonParams, String message, int type) {
		this.eventId = eventId;
		this.commonParams = commonParams;
		this.message = message;
		this.type = type;
	}

	@Override
	@Nullable
	public String getEventId() {
		return eventId;
	}

	@Override
	public CommonParams getCommonParams() {
		return commonParams;
	}

	@Override
	public String message() {
		return message;
	}

	@Override
	public int type() {
		return type;
	}

	@Override
	public ExceptionEventBase.Builder toBuilder() {
		return new ExceptionEvent.Builder(this);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any ExceptionEventBase and compares through its accessors, so an event equals
		// another implementation carrying the same values; eventId alone is compared null-safely.
		if (o instanceof ExceptionEventBase) {
			ExceptionEventBase that = (ExceptionEventBase) o;
			return (eventId == null ? that.getEventId() == null : eventId.equals(that.getEventId()))
					&& commonParams.equals(that.getCommonParams())
					&& message.equals(that.message())
					&& type == that.type();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the fields in a fixed order, each step an XOR followed by a multiply by the same
		// constant, with a null eventId contributing 0 so that it agrees with equals.
		return ((((eventId == null ? 0 : eventId.hashCode()) ^ 1000003) * 1000003 ^ commonParams.hashCode())
				* 1000003 ^ message.hashCode()) * 1000003 ^ type;
	}

	@Override
	public String toString() {
		return "ExceptionEvent{eventId=" + eventId + ", commonParams=" + commonParams
				+ ", message=" + message + ", type=" + type;
	}

	static final class Builder extends ExceptionEventBase.Builder {
		public String eventId;
		public CommonParams commonParams;
		public String message;
		/**
		 * Boxed so that null marks a type that was never set, which autoBuild then reports as
		 * missing.
		 */
		public Integer type;

		public Builder() {
		}

		public Builder(ExceptionEventBase source) {
			eventId = source.getEventId();
			commonParams = source.getCommonParams();
			message = source.message();
			type = source.type();
		}

		@Override
		public ExceptionEventBase.Builder setEventId(@Nullable String id) {
			eventId = id;
			return this;
		}

		@Override
		public ExceptionEventBase.Builder setCommonParams(CommonParams params) {
			if (params == null) {
				throw new NullPointerException("Null commonParams");
			}
			commonParams = params;
			return this;
		}

		@Override
		public ExceptionEventBase.Builder setMessage(String message) {
			if (message == null) {
				throw new NullPointerException("Null message");
			}
			this.message = message;
			return this;
		}

		@Override
		public ExceptionEventBase.Builder setType(int type) {
			this.type = type;
			return this;
		}

		@Override
		public ExceptionEventBase autoBuild() {
			// Collects each missing name with a leading space; e.g. setting only message gives
			// "Missing required properties: commonParams type". eventId is optional and may stay
			// null.
			String missing = "";
			if (commonParams == null) {
				missing = missing + " commonParams";
			}
			if (message == null) {
				missing = missing + " message";
			}
			if (type == null) {
				missing = missing + " type";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new ExceptionEvent(eventId, commonParams, message, type.intValue());
		}
	}
}
