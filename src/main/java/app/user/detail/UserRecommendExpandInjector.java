/*
 * Injector for the expand presenter. It takes a FRAGMENT named tag and a GroupItem class tag from
 * the source and places them on the presenter's fragment and userRecommend fields.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.user.presenter.UserRecommendExpandPresenter;

import i.t.e.c.F.model.GroupItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendExpandInjector implements ScopeRegistry<UserRecommendExpandPresenter> {
	@Override
	public final void register(UserRecommendExpandPresenter target, Object source) {
		// Absent tags leave the field unchanged, while a tag that is present but null throws
		// IllegalArgumentException.
		if (TagStoreProxy.hasNameTag(source , "FRAGMENT")) {
			Fragment fragment = (Fragment) TagStoreProxy.getByName(source, "FRAGMENT");
			if (fragment == null) {
				throw new IllegalArgumentException("fragment \u4e0d\u80fd\u4e3a\u7a7a");
			}
			target.fragment = fragment;
		}
		// The expand click listener flips this GroupItem and compares rows against it by identity.
		if (TagStoreProxy.hasClassTag(source, GroupItem.class)) {
			GroupItem userRecommend = TagStoreProxy.getByClass(source, GroupItem.class);
			if (userRecommend == null) {
				throw new IllegalArgumentException("userRecommend \u4e0d\u80fd\u4e3a\u7a7a");
			}
			target.userRecommend = userRecommend;
		}
	}

	/**
	 * Nulls both fields whether or not register set them.
	 */
	@Override
	public final void reset(UserRecommendExpandPresenter target) {
		target.fragment = null;
		target.userRecommend = null;
	}

	@Override
	public final Set<String> getRegisteredNames() {
		// Built on the first request and reused afterwards; it holds only FRAGMENT, and the class
		// set holds only GroupItem.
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

	private void initKeys() {
    this.injectKeys = new HashSet<>();
    this.injectKeys.add("FRAGMENT");
	}

	private void initClasses() {
    this.injectTypes = new HashSet<>();
    this.injectTypes.add(GroupItem.class);
	}
}
