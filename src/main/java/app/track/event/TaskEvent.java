/*
 * Holds one task behavior event as an immutable BehaviorEvent value: an event id, the shared
 * CommonParams, an action, and seven optional strings such as status, session id and details. Two
 * fields are exposed under different accessor names: operationType through getOperation and
 * operationDirection through getDirection, and the builder uses setOperation and setDirection for
 * them. TaskEventBuilder gathers values, refusing null for eventId, commonParams and action, and
 * autoBuild constructs the event once those three are set. Equality and hashing use all ten
 * properties against any BehaviorEvent.
 */
package app.track.event;

import androidx.annotation.Nullable;

public final class TaskEvent extends BehaviorEvent {

    public final String eventId;

    public final CommonParams commonParams;

    /**
     * Required along with eventId and commonParams; equals and hashCode call methods on these
     * three directly, so none of them may be null.
     */
    public final String action;

    public final String params;

    public final String type;

    public final String status;

    public final String operationType;

    public final String operationDirection;

    public final String sessionId;

    public final String details;

    /**
     * The marker is never read and may be null; this overload only forwards to the ten-argument
     * constructor.
     */
    public TaskEvent(
        String eventId,
        CommonParams commonParams,
        String action,
        String params,
        String type,
        String status,
        String operationType,
        String operationDirection,
        String sessionId,
        String details,
        TaskEventConstructorMarker marker) {
        this(eventId, commonParams, action, params, type, status, operationType, operationDirection, sessionId,
            details);
    }

    @Override
    public String action() {
        return action;
    }

    /**
     * Backed by operationDirection; the accessor name differs from the field name.
     */
    @Override
    @Nullable
    public String getDirection() {
        return operationDirection;
    }

    /**
     * Backed by operationType, which is set through setOperation.
     */
    @Override
    @Nullable
    public String getOperation() {
        return operationType;
    }

    @Override
    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through BehaviorEvent accessors, so a different implementation with
        // equal values compares equal; action is matched directly, and optional properties are
        // compared null-safely.
        if (o instanceof BehaviorEvent) {
            BehaviorEvent that = (BehaviorEvent) o;
            return eventId.equals(that.getEventId())
                && commonParams.equals(that.getCommonParams())
                && action.equals(that.action())
                && (params == null ? that.getParams() == null : params.equals(that.getParams()))
                && (type == null ? that.type() == null : type.equals(that.type()))
                && (status == null ? that.status() == null : status.equals(that.status()))
                && (operationType == null ? that.getOperation() == null : operationType.equals(that.getOperation()))
                && (operationDirection == null ? that.getDirection() == null : operationDirection.equals(that.getDirection()))
                && (sessionId == null ? that.getSessionId() == null : sessionId.equals(that.getSessionId()))
                && (details == null ? that.getDetails() == null : details.equals(that.getDetails()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each property's hash, in the order equals checks them; a
     * null optional property adds 0, so after that step h is just the product. With only the three
     * required values set, each of the seven trailing steps only multiplies h by 1000003, wrapping
     * on int overflow.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= eventId.hashCode();
        h *= 1000003;
        h ^= commonParams.hashCode();
        h *= 1000003;
        h ^= action.hashCode();
        h *= 1000003;
        h ^= (params == null) ? 0 : params.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (operationType == null) ? 0 : operationType.hashCode();
        h *= 1000003;
        h ^= (operationDirection == null) ? 0 : operationDirection.hashCode();
        h *= 1000003;
        h ^= (sessionId == null) ? 0 : sessionId.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        return h;
    }

    @Override
    public CommonParams getCommonParams() {
        return commonParams;
    }

    @Override
    @Nullable
    public String status() {
        return status;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    /**
     * Starts a TaskEventBuilder with all ten values of this event; edits there leave this instance
     * unchanged, because its fields are final.
     */
    @Override
    public Builder toBuilder() {
        return new TaskEventBuilder(this);
    }

    @Override
    public String toString() {
        return "TaskEvent{"
            + "eventId=" + eventId + ", "
            + "commonParams=" + commonParams + ", "
            + "action=" + action + ", "
            + "params=" + params + ", "
            + "type=" + type + ", "
            + "status=" + status + ", "
            + "operationType=" + operationType + ", "
            + "operationDirection=" + operationDirection + ", "
            + "sessionId=" + sessionId + ", "
            + "details=" + details
            + "}";
    }

    /**
     * Comes from setType, which accepts null, so callers must expect null here.
     */
    @Override
    @Nullable
    public String type() {
        return type;
    }

    @Override
    @Nullable
    public String getDetails() {
        return details;
    }

    @Override
    @Nullable
    public String getParams() {
        return params;
    }

    /**
     * Assigns every argument as given; null checks for the required values happen only in the
     * builder.
     */
    public TaskEvent(
        String eventId,
        CommonParams commonParams,
        String action,
        @Nullable String params,
        @Nullable String type,
        @Nullable String status,
        @Nullable String operationType,
        @Nullable String operationDirection,
        @Nullable String sessionId,
        @Nullable String details) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.action = action;
        this.params = params;
        this.type = type;
        this.status = status;
        this.operationType = operationType;
        this.operationDirection = operationDirection;
        this.sessionId = sessionId;
        this.details = details;
    }

    /**
     * Mutable builder whose fields start null; only setEventId, setCommonParams and setAction
     * reject null. It has no getters, so the fields are read directly.
     */
    static final class TaskEventBuilder extends Builder {

        public String eventId;

        public CommonParams commonParams;

        public String action;

        public String params;

        public String type;

        public String status;

        public String operationType;

        public String operationDirection;

        public String sessionId;

        public String details;

        /**
         * Ignores the marker and copies from the source, exactly like the one-argument
         * constructor.
         */
        public TaskEventBuilder(BehaviorEvent source, TaskEventConstructorMarker marker) {
            this(source);
        }

        /**
         * Accepts null, as do setType, setDirection and setOperation, which clears the value.
         */
        @Override
        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setDirection(String operationDirection) {
            this.operationDirection = operationDirection;
            return this;
        }

        @Override
        public Builder setOperation(String operationType) {
            this.operationType = operationType;
            return this;
        }

        @Override
        public Builder setEventId(String eventId) {
            if (eventId == null) {
                throw new NullPointerException("Null eventId");
            }
            this.eventId = eventId;
            return this;
        }

        @Override
        public Builder setDetails(@Nullable String details) {
            this.details = details;
            return this;
        }

        @Override
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Throws NullPointerException on null, so action can be replaced but not cleared once set.
         */
        @Override
        public Builder setAction(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }

        @Override
        public Builder setParams(@Nullable String params) {
            this.params = params;
            return this;
        }

        /**
         * Names every missing required value in one IllegalStateException; with only commonParams
         * set, the message is "Missing required properties: eventId action". The seven optional
         * values go to the constructor even when null.
         */
        @Override
        public BehaviorEvent autoBuild() {
            String missing = "";
            if (this.eventId == null) {
                missing += " eventId";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (this.action == null) {
                missing += " action";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TaskEvent(this.eventId,
                this.commonParams,
                this.action,
                this.params,
                this.type,
                this.status,
                this.operationType,
                this.operationDirection,
                this.sessionId,
                this.details);
        }

        /**
         * Null clears the session id, which is passed to the event unchecked.
         */
        @Override
        public Builder setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Rejects null like setEventId; the built event keeps this same CommonParams reference.
         */
        @Override
        public Builder setCommonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        public TaskEventBuilder() {
        }

        /**
         * Copies all ten properties from any BehaviorEvent, mapping getOperation to operationType
         * and getDirection to operationDirection.
         */
        public TaskEventBuilder(BehaviorEvent source) {
            this.eventId = source.getEventId();
            this.commonParams = source.getCommonParams();
            this.action = source.action();
            this.params = source.getParams();
            this.type = source.type();
            this.status = source.status();
            this.operationType = source.getOperation();
            this.operationDirection = source.getDirection();
            this.sessionId = source.getSessionId();
            this.details = source.getDetails();
        }
    }
}
