/*
 * Immutable PageParams implementation holding a page name, a page identity and an activity hash.
 * Its mutable Builder null-checks each setter and checks all three properties in build().
 * toBuilder copies the fields into a Builder so a caller can change some and rebuild. equals and
 * hashCode use all three properties, so a PageTagValue equals any PageParams whose three getters
 * return equal values.
 */
package app.config2;

public final class PageTagValue extends PageParams {
	public final String pageName;
	public final String pageIdentity;
	public final Integer activityHash;

	/**
	 * Stores the values without null checks; equals and hashCode dereference every field, so
	 * callers must pass non-null values, as build() ensures.
	 */
	public PageTagValue(
			String pageName,
			String pageIdentity,
			Integer activityHash) {
		this.pageName = pageName;
		this.pageIdentity = pageIdentity;
		this.activityHash = activityHash;
	}

	@Override
	public Integer getActivityHash() {
		return activityHash;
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
	public boolean equals(Object other) {
		// Compares against any PageParams through its getters; activityHash uses Integer.equals,
		// so equal values held in distinct Integer objects still match.
		return (other == this) || ((other instanceof PageParams)
				&& this.pageName.equals(((PageParams) other).getPageName())
				&& this.pageIdentity.equals(((PageParams) other).getPageIdentity())
				&& this.activityHash.equals(((PageParams) other).getActivityHash()));
	}

	@Override
	public int hashCode() {
		// Starting at 1, each field multiplies h by 1000003 and XORs in its hash, with int
		// overflow wrapping; after the first step, for example, h is 1000003 ^
		// pageName.hashCode().
		int h = 1;
		h *= 1000003;
		h ^= pageName.hashCode();
		h *= 1000003;
		h ^= pageIdentity.hashCode();
		h *= 1000003;
		h ^= activityHash.hashCode();
		return h;
	}

	@Override
	public PageParams.Builder toBuilder() {
		return new PageTagValue.Builder(this);
	}

	@Override
	public String toString() {
		return "PageTag{"
				+ "pageName=" + pageName + ", "
				+ "pageIdentity=" + pageIdentity + ", "
				+ "activityHash=" + activityHash;
	}

	static final class Builder extends PageParams.Builder {
		public String pageName;
		public String pageIdentity;
		public Integer activityHash;

		public Builder() {
		}

		/**
		 * Copies without checks, so build() still reports any property that the source returned as
		 * null.
		 */
		public Builder(PageParams source) {
			this.pageName = source.getPageName();
			this.pageIdentity = source.getPageIdentity();
			this.activityHash = source.getActivityHash();
		}

		@Override
		public PageParams.Builder setPageIdentity(String pageIdentity) {
			if (pageIdentity == null) {
				throw new NullPointerException("Null pageIdentity");
			}
			this.pageIdentity = pageIdentity;
			return this;
		}

		@Override
		public PageParams.Builder setPageName(String pageName) {
			if (pageName == null) {
				throw new NullPointerException("Null pageName");
			}
			this.pageName = pageName;
			return this;
		}

		@Override
		public String getPageName() {
			if (pageName == null) {
				throw new IllegalStateException("Property \"" + "pageName" + "\" has not been set");
			}
			return pageName;
		}

		@Override
		public String getPageIdentity() {
			if (pageIdentity == null) {
				throw new IllegalStateException("Property \"" + "pageIdentity" + "\" has not been set");
			}
			return pageIdentity;
		}

		@Override
		public PageParams build() {
			// Collects every unset property before throwing; with only pageIdentity set, for
			// example, the message is "Missing required properties: pageName activityHash".
			String missing = "";
			if (this.pageName == null) {
				missing += " pageName";
			}
			if (this.pageIdentity == null) {
				missing += " pageIdentity";
			}
			if (this.activityHash == null) {
				missing += " activityHash";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new PageTagValue(
					this.pageName,
					this.pageIdentity,
					this.activityHash);
		}

		@Override
		public PageParams.Builder setActivityHash(Integer activityHash) {
			if (activityHash == null) {
				throw new NullPointerException("Null activityHash");
			}
			this.activityHash = activityHash;
			return this;
		}
	}

}
