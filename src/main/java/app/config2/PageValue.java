/*
 * Immutable PageEvent implementation with ten properties. Name, identity, action type, status,
 * page type and CommonParams are required; event id, params, details and create duration are
 * nullable. Its Builder null-checks the required object setters and lets the nullable ones take
 * null. build() reports every missing required property at once before it calls the constructor.
 * toBuilder seeds a Builder from the current values so callers can change a few fields and
 * rebuild, and equals, hashCode and toString cover all ten fields.
 */
package app.config2;

import androidx.annotation.Nullable;

public final class PageValue extends PageEvent {
	public final String eventId;
	public final String name;
	public final String identity;
	public final String params;
	public final String details;
	public final Integer actionType;
	public final Integer status;
	/**
	 * Stored as a primitive int here, while the Builder keeps it boxed so that an unset page type
	 * can be detected.
	 */
	public final int pageType;
	public final Long createDuration;
	public final CommonParams commonParams;

	@Override
	public Integer getActionType() {
		return actionType;
	}

	@Nullable
	@Override
	public Long getCreateDuration() {
		return createDuration;
	}

	@Override
	public int getPageType() {
		return pageType;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PageEvent)) {
			return false;
		}
		PageEvent that = (PageEvent) other;
		// Nullable fields are compared null-safely, while required ones call equals directly and
		// must be non-null, as build() ensures; any PageEvent with equal getter values matches,
		// not only a PageValue.
		return (this.eventId == null ? that.getEventId() == null : this.eventId.equals(that.getEventId()))
				&& this.name.equals(that.name())
				&& this.identity.equals(that.identity())
				&& (this.params == null ? that.getParams() == null : this.params.equals(that.getParams()))
				&& (this.details == null ? that.getDetails() == null : this.details.equals(that.getDetails()))
				&& this.actionType.equals(that.getActionType())
				&& this.status.equals(that.status())
				&& this.pageType == that.getPageType()
				&& (this.createDuration == null ? that.getCreateDuration() == null : this.createDuration.equals(that.getCreateDuration()))
				&& this.commonParams.equals(that.getCommonParams());
	}

	@Override
	public int hashCode() {
		// Each field multiplies h by 1000003 and then XORs in its hash; a nullable field that is
		// null adds 0, and pageType is XORed in as its int value.
		int h = 1;
		h *= 1000003;
		h ^= (eventId == null) ? 0 : eventId.hashCode();
		h *= 1000003;
		h ^= name.hashCode();
		h *= 1000003;
		h ^= identity.hashCode();
		h *= 1000003;
		h ^= (params == null) ? 0 : params.hashCode();
		h *= 1000003;
		h ^= (details == null) ? 0 : details.hashCode();
		h *= 1000003;
		h ^= actionType.hashCode();
		h *= 1000003;
		h ^= status.hashCode();
		h *= 1000003;
		h ^= pageType;
		h *= 1000003;
		h ^= (createDuration == null) ? 0 : createDuration.hashCode();
		h *= 1000003;
		h ^= commonParams.hashCode();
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
	public Integer status() {
		return status;
	}

	@Nullable
	@Override
	public String getEventId() {
		return eventId;
	}

	@Override
	public PageEvent.Builder toBuilder() {
		// The returned Builder is a separate copy, and the final fields keep this instance
		// unchanged by later setter calls.
		return new PageValue.Builder(this);
	}

	@Override
	public String toString() {
		return "Page{"
				+ "eventId=" + eventId + ", "
				+ "name=" + name + ", "
				+ "identity=" + identity + ", "
				+ "params=" + params + ", "
				+ "details=" + details + ", "
				+ "actionType=" + actionType + ", "
				+ "status=" + status + ", "
				+ "pageType=" + pageType + ", "
				+ "createDuration=" + createDuration + ", "
				+ "commonParams=" + commonParams;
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

	/**
	 * Performs no validation. Builder.build() applies the required-field checks, and direct
	 * callers must pass a non-null name, identity, actionType, status and commonParams themselves.
	 */
	public PageValue(
			@Nullable String eventId,
			String name,
			String identity,
			@Nullable String params,
			@Nullable String details,
			Integer actionType,
			Integer status,
			int pageType,
			@Nullable Long createDuration,
			CommonParams commonParams) {
		this.eventId = eventId;
		this.name = name;
		this.identity = identity;
		this.params = params;
		this.details = details;
		this.actionType = actionType;
		this.status = status;
		this.pageType = pageType;
		this.createDuration = createDuration;
		this.commonParams = commonParams;
	}

	static final class Builder extends PageEvent.Builder {
		public String eventId;
		public String name;
		public String identity;
		public String params;
		public String details;
		public Integer actionType;
		public Integer status;
		/**
		 * Boxed so that build() can tell a page type that was never set apart from zero.
		 */
		public Integer pageType;
		public Long createDuration;
		public CommonParams commonParams;

		public Builder() {
		}

		/**
		 * Copies all ten values without checks; the int from getPageType is boxed, so a copied
		 * builder always has pageType set.
		 */
		public Builder(PageEvent source) {
			this.eventId = source.getEventId();
			this.name = source.name();
			this.identity = source.identity();
			this.params = source.getParams();
			this.details = source.getDetails();
			this.actionType = source.getActionType();
			this.status = source.status();
			this.pageType = source.getPageType();
			this.createDuration = source.getCreateDuration();
			this.commonParams = source.getCommonParams();
		}

		@Override
		public PageEvent.Builder setEventId(@Nullable String eventId) {
			this.eventId = eventId;
			return this;
		}

		@Override
		public PageEvent.Builder setDetails(@Nullable String details) {
			this.details = details;
			return this;
		}

		@Override
		public PageEvent.Builder setParams(@Nullable String params) {
			this.params = params;
			return this;
		}

		@Override
		public PageEvent.Builder setIdentity(String identity) {
			if (identity == null) {
				throw new NullPointerException("Null identity");
			}
			this.identity = identity;
			return this;
		}

		@Override
		public String getName() {
			// Reading before name(...) has been called throws IllegalStateException instead of
			// returning null.
			if (name == null) {
				throw new IllegalStateException("Property \"" + "name" + "\" has not been set");
			}
			return name;
		}

		@Override
		public String getIdentity() {
			if (identity == null) {
				throw new IllegalStateException("Property \"" + "identity" + "\" has not been set");
			}
			return identity;
		}

		@Override
		public PageEvent build() {
			// Each unset required property is appended with a leading space. A builder with only
			// name and identity set, for example, throws "Missing required properties: actionType
			// status pageType commonParams". Nullable fields are never listed.
			String missing = "";
			if (this.name == null) {
				missing += " name";
			}
			if (this.identity == null) {
				missing += " identity";
			}
			if (this.actionType == null) {
				missing += " actionType";
			}
			if (this.status == null) {
				missing += " status";
			}
			if (this.pageType == null) {
				missing += " pageType";
			}
			if (this.commonParams == null) {
				missing += " commonParams";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// pageType is unboxed here, which happens only after the null check above.
			return new PageValue(
					this.eventId,
					this.name,
					this.identity,
					this.params,
					this.details,
					this.actionType,
					this.status,
					this.pageType,
					this.createDuration,
					this.commonParams);
		}

		/**
		 * Takes a primitive, so unlike the object setters it needs no null check.
		 */
		@Override
		public PageEvent.Builder setPageType(int pageType) {
			this.pageType = pageType;
			return this;
		}

		@Override
		public PageEvent.Builder setActionType(Integer actionType) {
			if (actionType == null) {
				throw new NullPointerException("Null actionType");
			}
			this.actionType = actionType;
			return this;
		}

		@Override
		public PageEvent.Builder name(String name) {
			// Rejecting null here makes a null name fail at the setter instead of in build().
			if (name == null) {
				throw new NullPointerException("Null name");
			}
			this.name = name;
			return this;
		}

		@Override
		public PageEvent.Builder setStatus(Integer status) {
			if (status == null) {
				throw new NullPointerException("Null status");
			}
			this.status = status;
			return this;
		}

		@Override
		public PageEvent.Builder setCreateDuration(@Nullable Long createDuration) {
			// Null is accepted and clears any duration copied from a source event.
			this.createDuration = createDuration;
			return this;
		}

		@Override
		public PageEvent.Builder setCommonParams(CommonParams commonParams) {
			if (commonParams == null) {
				throw new NullPointerException("Null commonParams");
			}
			this.commonParams = commonParams;
			return this;
		}
	}

}
