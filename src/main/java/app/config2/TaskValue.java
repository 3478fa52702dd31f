/*
 * Immutable TaskEvent implementation with ten properties: event id, action, type, status,
 * operation type and direction, CommonParams, and the nullable params, session id and details. The
 * Builder holds the int properties boxed so that build() can detect unset ones. It null-checks the
 * required object setters and lists every missing required property in one IllegalStateException.
 * toBuilder copies the current values into a Builder so they can be changed and rebuilt; equals
 * accepts any TaskEvent with matching getter values, and hashCode mixes every field.
 */
package app.config2;

import androidx.annotation.Nullable;

public final class TaskValue extends TaskEvent {
	/**
	 * Required like action, even though it is unmarked: equals and hashCode dereference it, and
	 * build() rejects a null.
	 */
	public final String eventId;
	/*required*/
	public final String action;
	/*nullable*/
	public final String params;
	/*required*/
	public final int type;
	/*required*/
	public final int status;
	/*required*/
	public final int operationType;
	/*required*/
	public final int operationDirection;
	/*nullable*/
	public final String sessionId;
	/*nullable*/
	public final String details;
	/*required*/
	public final CommonParams commonParams;


	/**
	 * Performs no validation of its own; non-null eventId, action and commonParams are guaranteed
	 * when it is called from Builder.build().
	 */
	public TaskValue(
			String eventId,
			String action,
			@Nullable String params,
			int type,
			int status,
			int operationType,
			int operationDirection,
			@Nullable String sessionId,
			@Nullable String details,
			CommonParams commonParams) {
		this.eventId = eventId;
		this.action = action;
		this.params = params;
		this.type = type;
		this.status = status;
		this.operationType = operationType;
		this.operationDirection = operationDirection;
		this.sessionId = sessionId;
		this.details = details;
		this.commonParams = commonParams;
	}

	@Override
	public String action() {
		return action;
	}

	@Override
	public int getOperationDirection() {
		return operationDirection;
	}

	@Override
	public int getOperationType() {
		return operationType;
	}

	@Nullable
	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public CommonParams getCommonParams() {
		return commonParams;
	}

	@Override
	public String getEventId() {
		return eventId;
	}

	@Nullable
	@Override
	public String getDetails() {
		return details;
	}

	@Nullable
	@Override
	public String getParams() {
		return params;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TaskEvent)) {
			return false;
		}
		TaskEvent that = (TaskEvent) other;
		// eventId, action and commonParams call equals directly, so a TaskValue holding null in
		// any of them throws NullPointerException here; nullable fields are compared null-safely
		// and ints by value.
		return this.eventId.equals(that.getEventId())
				&& this.action.equals(that.action())
				&& (this.params == null ? that.getParams() == null : this.params.equals(that.getParams()))
				&& this.type == that.type()
				&& this.status == that.status()
				&& this.operationType == that.getOperationType()
				&& this.operationDirection == that.getOperationDirection()
				&& (this.sessionId == null ? that.getSessionId() == null : this.sessionId.equals(that.getSessionId()))
				&& (this.details == null ? that.getDetails() == null : this.details.equals(that.getDetails()))
				&& this.commonParams.equals(that.getCommonParams());
	}

	@Override
	public int hashCode() {
		// Each field multiplies h by 1000003 and then XORs in its hash, in declaration order; a
		// nullable field that is null adds 0 and int fields are XORed directly, so reordering the
		// steps changes every hash.
		int h = 1;
		h *= 1000003;
		h ^= eventId.hashCode();
		h *= 1000003;
		h ^= action.hashCode();
		h *= 1000003;
		h ^= (params == null) ? 0 : params.hashCode();
		h *= 1000003;
		h ^= type;
		h *= 1000003;
		h ^= status;
		h *= 1000003;
		h ^= operationType;
		h *= 1000003;
		h ^= operationDirection;
		h *= 1000003;
		h ^= (sessionId == null) ? 0 : sessionId.hashCode();
		h *= 1000003;
		h ^= (details == null) ? 0 : details.hashCode();
		h *= 1000003;
		h ^= commonParams.hashCode();
		return h;
	}

	@Override
	public int status() {
		return status;
	}

	@Override
	public TaskEvent.Builder toBuilder() {
		// Copies into a fresh Builder, and the final fields keep this instance unaffected by later
		// setter calls.
		return new Builder(this);
	}

	@Override
	public String toString() {
		return "Task{"
				+ "eventId=" + eventId + ", "
				+ "action=" + action + ", "
				+ "params=" + params + ", "
				+ "type=" + type + ", "
				+ "status=" + status + ", "
				+ "operationType=" + operationType + ", "
				+ "operationDirection=" + operationDirection + ", "
				+ "sessionId=" + sessionId + ", "
				+ "details=" + details + ", "
				+ "commonParams=" + commonParams;
	}

	@Override
	public int type() {
		return type;
	}

	static final class Builder extends TaskEvent.Builder {
		public String eventId;
		public String action;
		public String params;
		/**
		 * Boxed counterparts of the value's int fields. Each stays null until its setter runs, so
		 * build() can report it.
		 */
		public Integer type;
		public Integer status;
		public Integer operationType;
		public Integer operationDirection;
		public String sessionId;
		public String details;
		public CommonParams commonParams;

		public Builder() {
		}

		/**
		 * Copies without checks; the int getters autobox, so a copied builder always has all four
		 * int properties set.
		 */
		public Builder(TaskEvent source) {
			this.eventId = source.getEventId();
			this.action = source.action();
			this.params = source.getParams();
			this.type = source.type();
			this.status = source.status();
			this.operationType = source.getOperationType();
			this.operationDirection = source.getOperationDirection();
			this.sessionId = source.getSessionId();
			this.details = source.getDetails();
			this.commonParams = source.getCommonParams();
		}

		@Override
		public TaskEvent.Builder setEventId(String eventId) {
			// Rejects null at the setter, and an eventId that was never set is caught later by
			// build().
			if (eventId == null) {
				throw new NullPointerException("Null eventId");
			}
			this.eventId = eventId;
			return this;
		}

		@Override
		public TaskEvent.Builder setDetails(@Nullable String details) {
			this.details = details;
			return this;
		}

		@Override
		public TaskEvent.Builder setAction(String action) {
			if (action == null) {
				throw new NullPointerException("Null action");
			}
			this.action = action;
			return this;
		}

		@Override
		public TaskEvent.Builder setParams(@Nullable String params) {
			this.params = params;
			return this;
		}

		@Override
		public TaskEvent.Builder setSessionId(@Nullable String sessionId) {
			this.sessionId = sessionId;
			return this;
		}

		@Override
		public CommonParams getCommonParams() {
			// Unlike the value's getter, this throws IllegalStateException when commonParams is
			// unset. It can be read to derive a modified copy only after setCommonParams or the
			// copy constructor has run.
			if (commonParams == null) {
				throw new IllegalStateException("Property \"" + "commonParams" + "\" has not been set");
			}
			return commonParams;
		}

		@Override
		public TaskEvent.Builder setCommonParams(CommonParams commonParams) {
			if (commonParams == null) {
				throw new NullPointerException("Null commonParams");
			}
			this.commonParams = commonParams;
			return this;
		}

		@Override
		public TaskEvent.Builder setType(int type) {
			// The parameter is a primitive, so no null check is needed, and calling the setter
			// again overwrites the earlier value.
			this.type = type;
			return this;
		}

		@Override
		public TaskEvent.Builder setOperationDirection(int operationDirection) {
			this.operationDirection = operationDirection;
			return this;
		}

		@Override
		public TaskEvent.Builder setOperationType(int operationType) {
			this.operationType = operationType;
			return this;
		}

		@Override
		public TaskEvent.Builder setStatus(int status) {
			this.status = status;
			return this;
		}

		@Override
		public TaskEvent build() {
			// Collects every unset required property. A builder with only action set, for example,
			// throws "Missing required properties: eventId type status operationType
			// operationDirection commonParams". params, sessionId and details are never listed.
			String missing = "";
			if (this.eventId == null) {
				missing += " eventId";
			}
			if (this.action == null) {
				missing += " action";
			}
			if (this.type == null) {
				missing += " type";
			}
			if (this.status == null) {
				missing += " status";
			}
			if (this.operationType == null) {
				missing += " operationType";
			}
			if (this.operationDirection == null) {
				missing += " operationDirection";
			}
			if (this.commonParams == null) {
				missing += " commonParams";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// The boxed Integers unbox into the int constructor parameters, which cannot hit a
			// null because all of them were checked above.
			return new TaskValue(
					this.eventId,
					this.action,
					this.params,
					this.type,
					this.status,
					this.operationType,
					this.operationDirection,
					this.sessionId,
					this.details,
					this.commonParams
			);
		}
	}

}
