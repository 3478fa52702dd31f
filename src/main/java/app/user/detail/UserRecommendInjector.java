/*
 * Fills UserRecommendActionBarPresenter from a tagged scope with the fragment and userRecommend
 * fields that the like, delete and share handlers here read through the presenter. register takes
 * the value named FRAGMENT and the value keyed by BaseItem.class; reset nulls both. The key sets
 * from getRegisteredNames and getRegisteredClasses are built on first request and reused
 * afterwards.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

import i.t.e.c.F.model.BaseItem;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendInjector implements ScopeRegistry<UserRecommendActionBarPresenter> {

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classes == null) {
            initClasses();
        }
        return classes;
    }

    private void initClasses() {
        classes = new HashSet<>();
        classes.add(BaseItem.class);
    }

    @Override
    public final void register(final UserRecommendActionBarPresenter target, final Object scope) {
        // A missing tag leaves the field as it was. A present tag with a null value throws
        // IllegalArgumentException, so register never sets either field to null; only reset does.
        if (TagStoreProxy.hasNameTag(scope, "FRAGMENT")) {
            // The cast throws ClassCastException if the FRAGMENT value is not a Fragment.
            final Fragment fragment = (Fragment) TagStoreProxy.getByName(scope, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("fragment 不能为空");
            }
            target.fragment = fragment;
        }
        if (TagStoreProxy.hasClassTag(scope, BaseItem.class)) {
            final BaseItem userRecommend = TagStoreProxy.getByClass(scope, BaseItem.class);
            if (userRecommend == null) {
                throw new IllegalArgumentException("userRecommend 不能为空");
            }
            target.userRecommend = userRecommend;
        }
    }

    @Override
    public final void reset(final UserRecommendActionBarPresenter target) {
        target.fragment = null;
        target.userRecommend = null;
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
