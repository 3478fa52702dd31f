/*
 * Pairs a page name and page identity with an optional Activity as an immutable ActivityEvent
 * value. PageTagBuilder collects the three values, rejecting null for name and identity, and
 * autoBuild creates the tag once both are present. toBuilder starts such a builder from an
 * existing tag. Equality and hashing use all three values and accept any ActivityEvent for
 * comparison.
 */
package app.track.event;

import android.app.Activity;
import androidx.annotation.Nullable;

public final class PageTag extends ActivityEvent {

    public final String pageName;

    public final String pageIdentity;

    public final Activity activity;

    /**
     * Stores the values without null checks; pageName and pageIdentity must be non-null because
     * equals and hashCode call methods on them directly.
     */
    public PageTag(
        String pageName,
        String pageIdentity,
        @Nullable Activity activity) {
        this.pageName = pageName;
        this.pageIdentity = pageIdentity;
        this.activity = activity;
    }

    @Override
    public String getPageIdentity() {
        return pageIdentity;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ActivityEvent through its accessors; the activity counts as equal when
        // both sides are null.
        if (o instanceof ActivityEvent) {
            ActivityEvent that = (ActivityEvent) o;
            return pageName.equals(that.getPageName())
                && pageIdentity.equals(that.getPageIdentity())
                && (activity == null ? that.getActivity() == null : activity.equals(that.getActivity()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003, then XORs in each value's hash, with a null activity adding 0 and int
     * overflow wrapping.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= pageName.hashCode();
        h *= 1000003;
        h ^= pageIdentity.hashCode();
        h *= 1000003;
        h ^= (activity == null) ? 0 : activity.hashCode();
        return h;
    }

    @Override
    @Nullable
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Builder toBuilder() {
        return new PageTagBuilder(this);
    }

    @Override
    public String toString() {
        return "PageTag{"
            + "pageName=" + pageName + ", "
            + "pageIdentity=" + pageIdentity + ", "
            + "activity=" + activity;
    }

    /**
     * Performs the same assignments as the three-argument constructor; the marker is never read,
     * and autoBuild passes null for it.
     */
    public PageTag(
        String pageName,
        String pageIdentity,
        Activity activity,
        PageTagConstructorMarker marker) {
        this.pageName = pageName;
        this.pageIdentity = pageIdentity;
        this.activity = activity;
    }

    static final class PageTagBuilder extends Builder {

        public String pageName;

        public String pageIdentity;

        public Activity activity;

        public PageTagBuilder(ActivityEvent source, PageTagConstructorMarker marker) {
            this(source);
        }

        /**
         * Lists every missing required value before throwing; with neither set, the message is
         * "Missing required properties: pageName pageIdentity". The activity may stay null.
         */
        @Override
        public ActivityEvent autoBuild() {
            String missing = "";
            if (this.pageName == null) {
                missing += " pageName";
            }
            if (this.pageIdentity == null) {
                missing += " pageIdentity";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PageTag(this.pageName,
                this.pageIdentity,
                this.activity,
                null);
        }

        @Override
        public Builder setPageIdentity(String pageIdentity) {
            if (pageIdentity == null) {
                throw new NullPointerException("Null pageIdentity");
            }
            this.pageIdentity = pageIdentity;
            return this;
        }

        @Override
        public Builder setPageName(String pageName) {
            if (pageName == null) {
                throw new NullPointerException("Null pageName");
            }
            this.pageName = pageName;
            return this;
        }

        /**
         * Throws IllegalStateException rather than returning null while pageIdentity is unset;
         * getPageName behaves the same way.
         */
        @Override
        public String getPageIdentity() {
            if (pageIdentity == null) {
                throw new IllegalStateException("Property \"pageIdentity\" has not been set");
            }
            return pageIdentity;
        }

        @Override
        public String getPageName() {
            if (pageName == null) {
                throw new IllegalStateException("Property \"pageName\" has not been set");
            }
            return pageName;
        }

        /**
         * Null is allowed here and clears any activity copied from a source.
         */
        @Override
        public Builder setActivity(@Nullable Activity activity) {
            this.activity = activity;
            return this;
        }

        public PageTagBuilder() {
        }

        /**
         * Copies all three values from any ActivityEvent, as used by toBuilder and by the marker
         * constructor.
         */
        public PageTagBuilder(ActivityEvent source) {
            this.pageName = source.getPageName();
            this.pageIdentity = source.getPageIdentity();
            this.activity = source.getActivity();
        }
    }
}
