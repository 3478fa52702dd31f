package app.config2;

import androidx.annotation.Nullable;

/**
 * Abstract base of the value class PageValue (generated-style); the members are the ones it implements.
 */
public abstract class PageEvent {
    public static Builder builder() {
        return new PageValue.Builder();
    }

    public abstract Integer getActionType();
    public abstract Long getCreateDuration();
    public abstract int getPageType();
    public abstract String identity();
    public abstract String name();
    public abstract CommonParams getCommonParams();
    public abstract Integer status();
    public abstract String getEventId();
    public abstract PageEvent.Builder toBuilder();
    public abstract String getDetails();
    public abstract String getParams();

    public abstract static class Builder {
        public abstract PageEvent.Builder setEventId(@Nullable String eventId);
        public abstract PageEvent.Builder setDetails(@Nullable String details);
        public abstract PageEvent.Builder setParams(@Nullable String params);
        public abstract PageEvent.Builder setIdentity(String identity);
        public abstract String getName();
        public abstract String getIdentity();
        public abstract PageEvent build();
        public abstract PageEvent.Builder setPageType(int pageType);
        public abstract PageEvent.Builder setActionType(Integer actionType);
        public abstract PageEvent.Builder name(String name);
        public abstract PageEvent.Builder setStatus(Integer status);
        public abstract PageEvent.Builder setCreateDuration(@Nullable Long createDuration);
        public abstract PageEvent.Builder setCommonParams(CommonParams commonParams);
    }
}
