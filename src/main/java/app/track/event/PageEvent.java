/*
 * Holds one page event as an immutable value: an event id, the shared CommonParams, a page name
 * and identity, and six optional attributes, all exposed through the PageInfo accessors. Instances
 * come from PageEventBuilder, which is created directly or through toBuilder. The builder gathers
 * values, rejects null for the four required ones, and lets buildInternal construct the event once
 * all four are set. Equality and hashing cover all ten properties and accept any PageInfo as the
 * other side, so a builder round trip yields an equal event.
 */
package app.track.event;

import androidx.annotation.Nullable;

public final class PageEvent extends PageInfo {

    /**
     * Required: equals and hashCode call methods on it directly, so it must be non-null, as must
     * commonParams, name and identity.
     */
    public final String eventId;

    public final CommonParams commonParams;

    public final String name;

    public final String identity;

    /**
     * The fields from params through createDuration are optional, may be null, and are compared
     * null-safely.
     */
    public final String params;

    public final String details;

    public final String actionType;

    public final String status;

    public final String pageType;

    public final Long createDuration;

    /**
     * The marker argument is never read, so null is accepted; it only tells this overload apart,
     * and all the work goes to the ten-argument constructor.
     */
    public PageEvent(
        String eventId,
        CommonParams commonParams,
        String name,
        String identity,
        String params,
        String details,
        String actionType,
        String status,
        String pageType,
        Long createDuration,
        PageEventConstructorMarker marker) {
        this(eventId, commonParams, name, identity, params, details, actionType, status, pageType, createDuration);
    }

    /**
     * Stores every argument as given, with no null checks; null rejection for the required
     * properties lives only in the builder setters and buildInternal.
     */
    public PageEvent(
        String eventId,
        CommonParams commonParams,
        String name,
        String identity,
        @Nullable String params,
        @Nullable String details,
        @Nullable String actionType,
        @Nullable String status,
        @Nullable String pageType,
        @Nullable Long createDuration) {
        this.eventId = eventId;
        this.commonParams = commonParams;
        this.name = name;
        this.identity = identity;
        this.params = params;
        this.details = details;
        this.actionType = actionType;
        this.status = status;
        this.pageType = pageType;
        this.createDuration = createDuration;
    }

    @Override
    @Nullable
    public String getActionType() {
        return actionType;
    }

    @Override
    @Nullable
    public Long getCreateDuration() {
        return createDuration;
    }

    @Override
    @Nullable
    public String getPageType() {
        return pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PageInfo, not only PageEvent, and reads the other side through its
        // accessors; required properties are compared with equals directly, and optional ones
        // count as equal when both are null.
        if (o instanceof PageInfo) {
            PageInfo that = (PageInfo) o;
            return eventId.equals(that.getEventId())
                && commonParams.equals(that.getCommonParams())
                && name.equals(that.name())
                && identity.equals(that.identity())
                && (params == null ? that.getParams() == null : params.equals(that.getParams()))
                && (details == null ? that.getDetails() == null : details.equals(that.getDetails()))
                && (actionType == null ? that.getActionType() == null : actionType.equals(that.getActionType()))
                && (status == null ? that.status() == null : status.equals(that.status()))
                && (pageType == null ? that.getPageType() == null : pageType.equals(that.getPageType()))
                && (createDuration == null ? that.getCreateDuration() == null : createDuration.equals(that.getCreateDuration()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each property in the same order as equals, multiplies by 1000003 and
     * XORs in its hash; a null optional property adds 0, and int overflow simply wraps. For an
     * eventId of "a" (hash 97), the first step gives 1000003 ^ 97 = 999970 before the next
     * multiply.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= eventId.hashCode();
        h *= 1000003;
        h ^= commonParams.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= identity.hashCode();
        h *= 1000003;
        h ^= (params == null) ? 0 : params.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (actionType == null) ? 0 : actionType.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (pageType == null) ? 0 : pageType.hashCode();
        h *= 1000003;
        h ^= (createDuration == null) ? 0 : createDuration.hashCode();
        return h;
    }

    @Override
    public String identity() {
        return identity;
    }

    @Override
    public String name() {
        return name;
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
     * Returns a fresh builder pre-filled from this event; because the fields are final, changes to
     * the builder never reach this instance.
     */
    @Override
    public Builder toBuilder() {
        return new PageEventBuilder(this);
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

    @Override
    public String toString() {
        return "Page{"
            + "eventId=" + eventId + ", "
            + "commonParams=" + commonParams + ", "
            + "name=" + name + ", "
            + "identity=" + identity + ", "
            + "params=" + params + ", "
            + "details=" + details + ", "
            + "actionType=" + actionType + ", "
            + "status=" + status + ", "
            + "pageType=" + pageType + ", "
            + "createDuration=" + createDuration;
    }

    /**
     * Mutable builder for PageEvent whose fields start null and are filled by setters or copied
     * from a source; the same builder can be changed and built again, and each build makes a new
     * PageEvent.
     */
    static final class PageEventBuilder extends Builder {

        public String eventId;

        public CommonParams commonParams;

        public String name;

        public String identity;

        public String params;

        public String details;

        public String actionType;

        public String status;

        public String pageType;

        public Long createDuration;

        /**
         * Ignores the marker and copies from the source, exactly like the one-argument
         * constructor.
         */
        public PageEventBuilder(PageInfo source, PageEventConstructorMarker marker) {
            this(source);
        }

        public PageEventBuilder() {
        }

        /**
         * Copies all ten properties from any PageInfo through its accessors, which is how
         * toBuilder seeds an edit.
         */
        public PageEventBuilder(PageInfo source) {
            this.eventId = source.getEventId();
            this.commonParams = source.getCommonParams();
            this.name = source.name();
            this.identity = source.identity();
            this.params = source.getParams();
            this.details = source.getDetails();
            this.actionType = source.getActionType();
            this.status = source.status();
            this.pageType = source.getPageType();
            this.createDuration = source.getCreateDuration();
        }

        /**
         * Required setters such as this one throw NullPointerException on null, so a required
         * field can be replaced but never cleared.
         */
        @Override
        public Builder setEventId(String eventId) {
            if (eventId == null) {
                throw new NullPointerException("Null eventId");
            }
            this.eventId = eventId;
            return this;
        }

        @Override
        public Builder setCommonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Builder setIdentity(String identity) {
            if (identity == null) {
                throw new NullPointerException("Null identity");
            }
            this.identity = identity;
            return this;
        }

        /**
         * Unlike the field, this getter refuses to hand back an unset value and throws
         * IllegalStateException instead; identity() below works the same way.
         */
        @Override
        public String name() {
            if (name == null) {
                throw new IllegalStateException("Property \"name\" has not been set");
            }
            return name;
        }

        @Override
        public String identity() {
            if (identity == null) {
                throw new IllegalStateException("Property \"identity\" has not been set");
            }
            return identity;
        }

        /**
         * Optional setters take null without complaint, which clears a value copied from a source.
         */
        @Override
        public Builder setParams(@Nullable String params) {
            this.params = params;
            return this;
        }

        @Override
        public Builder setDetails(@Nullable String details) {
            this.details = details;
            return this;
        }

        @Override
        public Builder setActionType(@Nullable String actionType) {
            this.actionType = actionType;
            return this;
        }

        @Override
        public Builder setStatus(@Nullable String status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setPageType(@Nullable String pageType) {
            this.pageType = pageType;
            return this;
        }

        @Override
        public Builder setCreateDuration(@Nullable Long createDuration) {
            this.createDuration = createDuration;
            return this;
        }

        /**
         * Checks all four required properties before failing, so one exception names every gap in
         * field order; with eventId and identity unset, the message is "Missing required
         * properties: eventId identity". Optional properties pass through as they are.
         */
        @Override
        public PageInfo buildInternal() {
            String missing = "";
            if (this.eventId == null) {
                missing += " eventId";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.identity == null) {
                missing += " identity";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PageEvent(this.eventId,
                this.commonParams,
                this.name,
                this.identity,
                this.params,
                this.details,
                this.actionType,
                this.status,
                this.pageType,
                this.createDuration);
        }
    }

}
