package app.config2;

import androidx.annotation.Nullable;

/**
 * Abstract base of the value class TaskValue (generated-style); the members are the ones it implements.
 */
public abstract class TaskEvent {
    public static Builder builder() {
        return new TaskValue.Builder();
    }

    public abstract String action();
    public abstract int getOperationDirection();
    public abstract int getOperationType();
    public abstract String getSessionId();
    public abstract CommonParams getCommonParams();
    public abstract String getEventId();
    public abstract String getDetails();
    public abstract String getParams();
    public abstract int status();
    public abstract TaskEvent.Builder toBuilder();
    public abstract int type();

    public abstract static class Builder {
        public abstract TaskEvent.Builder setEventId(String eventId);
        public abstract TaskEvent.Builder setDetails(@Nullable String details);
        public abstract TaskEvent.Builder setAction(String action);
        public abstract TaskEvent.Builder setParams(@Nullable String params);
        public abstract TaskEvent.Builder setSessionId(@Nullable String sessionId);
        public abstract CommonParams getCommonParams();
        public abstract TaskEvent.Builder setCommonParams(CommonParams commonParams);
        public abstract TaskEvent.Builder setType(int type);
        public abstract TaskEvent.Builder setOperationDirection(int operationDirection);
        public abstract TaskEvent.Builder setOperationType(int operationType);
        public abstract TaskEvent.Builder setStatus(int status);
        public abstract TaskEvent build();
    }
}
