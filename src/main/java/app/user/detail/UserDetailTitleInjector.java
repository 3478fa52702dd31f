/*
 * Fills UserDetailTitlePresenter from a tagged scope. register copies the value named FRAGMENT
 * into fragment and the value keyed by User.class into user; reset nulls both. getRegisteredNames
 * and getRegisteredClasses expose those lookup keys, each set built on first call and then reused
 * from a public field.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;
import com.kuaishou.athena.model.User;

import java.util.HashSet;
import java.util.Set;

public final class UserDetailTitleInjector implements ScopeRegistry<UserDetailTitlePresenter> {

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classes == null) {
            initClasses();
        }
        return classes;
    }

    private void initClasses() {
        classes = new HashSet<>();
        classes.add(User.class);
    }

    @Override
    public final void register(final UserDetailTitlePresenter target, final Object scope) {
        // Each tag is optional: when the scope lacks it, the field keeps its current value. A tag
        // that is present with a null value throws IllegalArgumentException instead.
        if (TagStoreProxy.hasNameTag(scope, "FRAGMENT")) {
            // The cast throws ClassCastException if the FRAGMENT value is not a Fragment.
            final Fragment hostFragment = (Fragment) TagStoreProxy.getByName(scope, "FRAGMENT");
            if (hostFragment == null) {
                throw new IllegalArgumentException("hostFragment 不能为空");
            }
            target.fragment = hostFragment;
        }
        if (TagStoreProxy.hasClassTag(scope, User.class)) {
            final User user = TagStoreProxy.getByClass(scope, User.class);
            if (user == null) {
                throw new IllegalArgumentException("user 不能为空");
            }
            target.user = user;
        }
    }

    @Override
    public final void reset(final UserDetailTitlePresenter target) {
        target.fragment = null;
        target.user = null;
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (keys == null) {
            initKeys();
        }
        return keys;
    }

    private void initKeys() {
        keys = new HashSet<>();
        keys.add("FRAGMENT");
    }

    public Set<String> keys;
    public Set<Class> classes;
}
