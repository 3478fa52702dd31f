/*
 * Immutable value for an element event: two required strings, two optional strings and a required
 * CommonParams, with field-wise equality and hashing, plus a Builder that copies, edits and
 * validates instances. Values come either straight from the constructor or from Builder.autoBuild,
 * which refuses to build while eventId, action or commonParams is unset. toBuilder goes the other
 * way, seeding a Builder from an existing value so a copy can be changed one field at a time.
 */
package app.config2;

import androidx.annotation.Nullable;

final public class ElementValue extends ElementEvent {
    public final String eventId;
    public final String action;
    public final String params;
    public final String details;
    public final CommonParams commonParams;

    /**
     * Stores the arguments as given, with no null checks. eventId, action and commonParams must be
     * non-null because equals and hashCode dereference them; Builder.autoBuild enforces this, the
     * constructor does not.
     */
    public ElementValue(
            String eventId,
            String action,
            @Nullable String params,
            @Nullable String details,
            CommonParams commonParams) {
        this.eventId = eventId;
        this.action = action;
        this.params = params;
        this.details = details;
        this.commonParams = commonParams;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String action() {
        return action;
    }

    @Nullable
    @Override
    public String getParams() {
        return params;
    }

    @Nullable
    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public CommonParams getCommonParams() {
        return commonParams;
    }

    @Override
    public String toString() {
        return "Element{" + "eventId=" + eventId + ", action=" + action + ", params=" + params + ", details=" + details + ", commonParams=" + commonParams + "";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ElementEvent, not only ElementValue, and compares through its getters, so
        // another implementation holding the same five values is equal. params and details match
        // when both are null or when equals holds.
        if (o instanceof ElementEvent) {
            ElementEvent that = (ElementEvent) o;
            return (this.eventId.equals(that.getEventId()))
                    && (this.action.equals(that.action()))
                    && ((this.params == null) ? (that.getParams() == null) : this.params.equals(that.getParams()))
                    && ((this.details == null) ? (that.getDetails() == null) : this.details.equals(that.getDetails()))
                    && (this.commonParams.equals(that.getCommonParams()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over the same five fields that equals compares, in the same order,
        // with a null optional field contributing 0, so equal values always get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventId.hashCode();
        h$ *= 1000003;
        h$ ^= action.hashCode();
        h$ *= 1000003;
        h$ ^= (params == null) ? 0 : params.hashCode();
        h$ *= 1000003;
        h$ ^= (details == null) ? 0 : details.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        return h$;
    }

    @Override
    public ElementEvent.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable staging area whose fields start null. Required fields are checked when set and again
     * in autoBuild.
     */
    static final class Builder extends ElementEvent.Builder {
        public String eventId;
        public String action;
        public String params;
        public String details;
        public CommonParams commonParams;
        public Builder() {
        }
        public Builder(ElementEvent source) {
            this.eventId = source.getEventId();
            this.action = source.action();
            this.params = source.getParams();
            this.details = source.getDetails();
            this.commonParams = source.getCommonParams();
        }
        @Override
        public ElementEvent.Builder setEventId(String eventId) {
            if (eventId == null) {
                throw new NullPointerException("Null eventId");
            }
            this.eventId = eventId;
            return this;
        }
        @Override
        public ElementEvent.Builder setAction(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }
        /**
         * Optional, so null is allowed and clears any earlier value.
         */
        @Override
        public ElementEvent.Builder setParams(@Nullable String params) {
            this.params = params;
            return this;
        }
        @Override
        public ElementEvent.Builder setDetails(@Nullable String details) {
            this.details = details;
            return this;
        }
        /**
         * Unlike the plain fields, this fails fast with IllegalStateException instead of returning
         * null when commonParams was never set.
         */
        @Override
        public CommonParams getCommonParams() {
            if (commonParams == null) {
                throw new IllegalStateException("Property \"commonParams\" has not been set");
            }
            return commonParams;
        }

        @Override
        public ElementEvent.Builder setCommonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }
        @Override
        public ElementEvent autoBuild() {
            // Collects every missing required name before failing, so one error reports all gaps;
            // e.g. with eventId and commonParams unset the message is "Missing required
            // properties: eventId commonParams".
            String missing = "";
            if (eventId == null) {
                missing += " eventId";
            }
            if (action == null) {
                missing += " action";
            }
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ElementValue(
                    this.eventId,
                    this.action,
                    this.params,
                    this.details,
                    this.commonParams);
        }
    }
}
