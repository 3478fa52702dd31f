package app.config2;


/**
 * Abstract base of the value class PageTagValue (generated-style); the members are the ones it implements.
 */
public abstract class PageParams {
    public static Builder builder() {
        return new PageTagValue.Builder();
    }

    public abstract Integer getActivityHash();
    public abstract String getPageIdentity();
    public abstract String getPageName();
    public abstract PageParams.Builder toBuilder();

    public abstract static class Builder {
        public abstract PageParams.Builder setPageIdentity(String pageIdentity);
        public abstract PageParams.Builder setPageName(String pageName);
        public abstract String getPageName();
        public abstract String getPageIdentity();
        public abstract PageParams build();
        public abstract PageParams.Builder setActivityHash(Integer activityHash);
    }
}
