/*
 * Injector for the hot-episode presenter. It copies only a StyledItem class tag from the source
 * into userRecommend and handles no named tags.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendHotEpisodePresenter;

import i.t.e.c.F.model.StyledItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendHotEpisodeInjector implements ScopeRegistry<UserRecommendHotEpisodePresenter> {
	@Override
	public final void register(UserRecommendHotEpisodePresenter target, Object source) {
		// Without the tag the field keeps its value, and with a null tag register throws
		// IllegalArgumentException.
		if (TagStoreProxy.hasClassTag(source, StyledItem.class)) {
			StyledItem userRecommend = TagStoreProxy.getByClass(source, StyledItem.class);
			if (userRecommend == null) {
				throw new IllegalArgumentException("userRecommend \u4e0d\u80fd\u4e3a\u7a7a");
			}
			target.userRecommend = userRecommend;
		}
	}

	@Override
	public final void reset(UserRecommendHotEpisodePresenter target) {
		// Only userRecommend is cleared, as it is the only field this injector sets.
		target.userRecommend = null;
	}

	@Override
	public final Set<String> getRegisteredNames() {
		if (this.injectKeys == null) {
			initKeys();
		}
		return this.injectKeys;
	}

	@Override
	public final Set<Class> getRegisteredClasses() {
		if (this.injectTypes == null) {
			initClasses();
		}
		return this.injectTypes;
	}

	public Set<String> injectKeys ;

	public Set<Class> injectTypes ;

	/**
	 * Left empty, so getRegisteredNames reports no names, whereas the other injectors register
	 * FRAGMENT.
	 */
	private void initKeys() {
    this.injectKeys = new HashSet<>();
	}

	private void initClasses() {
    this.injectTypes = new HashSet<>();
    this.injectTypes.add(StyledItem.class);
	}
}
