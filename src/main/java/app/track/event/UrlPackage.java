/*
 * Holds four strings (identity, page, params and page type) as an immutable NativeEvent value, all
 * of them required. UrlPackageBuilder refuses null in every setter, and autoBuild throws unless
 * all four have been set, so events made through the builder never hold null. toBuilder seeds such
 * a builder from an existing value. Equality and hashing use the four strings and accept any
 * NativeEvent on the other side.
 */
package app.track.event;

public final class UrlPackage extends NativeEvent {

    public final String identity;

    public final String page;

    public final String params;

    public final String pageType;

    /**
     * Stores the arguments without checks; all four must be non-null because equals and hashCode
     * call methods on each.
     */
    public UrlPackage(
        String identity,
        String page,
        String params,
        String pageType) {
        this.identity = identity;
        this.page = page;
        this.params = params;
        this.pageType = pageType;
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Has no null handling, unlike the optional properties of the other event classes: each of
        // the four values is compared with equals directly against the other NativeEvent's
        // accessors.
        if (o instanceof NativeEvent) {
            NativeEvent that = (NativeEvent) o;
            return identity.equals(that.identity())
                && page.equals(that.getPage())
                && params.equals(that.getParams())
                && pageType.equals(that.getPageType());
        }
        return false;
    }

    /**
     * Starts at 1, then for each of the four strings multiplies by 1000003 and XORs in its hash,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= identity.hashCode();
        h *= 1000003;
        h ^= page.hashCode();
        h *= 1000003;
        h ^= params.hashCode();
        h *= 1000003;
        h ^= pageType.hashCode();
        return h;
    }

    @Override
    public String identity() {
        return identity;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public Builder toBuilder() {
        return new UrlPackageBuilder(this);
    }

    @Override
    public String toString() {
        return "UrlPackage{"
            + "identity=" + identity + ", "
            + "page=" + page + ", "
            + "params=" + params + ", "
            + "pageType=" + pageType
            + "}";
    }

    @Override
    public String getParams() {
        return params;
    }

    /**
     * Performs the same assignments as the four-argument constructor; the marker is never read,
     * and autoBuild passes null for it.
     */
    public UrlPackage(
        String identity,
        String page,
        String params,
        String pageType,
        UrlPackageConstructorMarker marker) {
        this.identity = identity;
        this.page = page;
        this.params = params;
        this.pageType = pageType;
    }

    static final class UrlPackageBuilder extends Builder {

        public String identity;

        public String page;

        public String params;

        public String pageType;

        public UrlPackageBuilder(NativeEvent source, UrlPackageConstructorMarker marker) {
            this(source);
        }

        @Override
        public Builder setPageType(String pageType) {
            if (pageType == null) {
                throw new NullPointerException("Null pageType");
            }
            this.pageType = pageType;
            return this;
        }

        @Override
        public Builder setPage(String page) {
            if (page == null) {
                throw new NullPointerException("Null page");
            }
            this.page = page;
            return this;
        }

        /**
         * Null is rejected even for params, which is required here, unlike in the other event
         * types.
         */
        @Override
        public Builder setParams(String params) {
            if (params == null) {
                throw new NullPointerException("Null params");
            }
            this.params = params;
            return this;
        }

        /**
         * Collects every unset value before failing; with only identity set, the message is
         * "Missing required properties: page params pageType".
         */
        @Override
        public NativeEvent autoBuild() {
            String missing = "";
            if (this.identity == null) {
                missing += " identity";
            }
            if (this.page == null) {
                missing += " page";
            }
            if (this.params == null) {
                missing += " params";
            }
            if (this.pageType == null) {
                missing += " pageType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new UrlPackage(this.identity,
                this.page,
                this.params,
                this.pageType,
                null);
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
         * All four fields start null, so autoBuild fails until every setter has been called.
         */
        public UrlPackageBuilder() {
        }

        /**
         * Copies the four values from any NativeEvent, as used by toBuilder and the marker
         * constructor.
         */
        public UrlPackageBuilder(NativeEvent source) {
            this.identity = source.identity();
            this.page = source.getPage();
            this.params = source.getParams();
            this.pageType = source.getPageType();
        }
    }
}
