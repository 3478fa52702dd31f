/*
 * Injector for the user detail presenter. register copies the FRAGMENT named tag and the User
 * class tag from a source object into the presenter, and reset clears both. The two getters expose
 * which names and classes it handles.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;
import com.kuaishou.athena.model.User;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class UserDetailInfoInjector implements ScopeRegistry<UserDetailInfoPresenter> {
	@Override
	public final void register(UserDetailInfoPresenter target, Object source) {
		// A missing tag leaves the field as it was, while a present tag that maps to null throws
		// IllegalArgumentException.
		if (TagStoreProxy.hasNameTag(source , "FRAGMENT")) {
			Fragment hostFragment = (Fragment) TagStoreProxy.getByName(source, "FRAGMENT");
			if (hostFragment == null) {
				throw new IllegalArgumentException("hostFragment \u4e0d\u80fd\u4e3a\u7a7a");
			}
			target.fragment = hostFragment;
		}
		if (TagStoreProxy.hasClassTag(source, User.class)) {
			User user = TagStoreProxy.getByClass(source, User.class);
			if (user == null) {
				throw new IllegalArgumentException("user \u4e0d\u80fd\u4e3a\u7a7a");
			}
			target.user = user;
		}
	}

	@Override
	public final void reset(UserDetailInfoPresenter target) {
		target.fragment = null;
		target.user = null;
	}

	@Override
	public final Set<String> getRegisteredNames() {
		// The sets are built lazily on the first call and then reused, so callers get the same
		// mutable instance each time.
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
    this.injectTypes.add(User.class);
	}
}
