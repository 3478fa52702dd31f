/*
 * Fills a FollowFansItemPresenter's info from a tagged source object and clears it again on reset.
 * It reports FollowFansInfo as its only registered class and an empty set of registered names.
 * Each set is built on its first request and the same instance is returned afterwards.
 */
package i.t.e.c.p.presenter;

import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.kuaishou.athena.model.FollowFansInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FollowFansItemPresenterInjector implements ScopeRegistry<FollowFansItemPresenter> {
    public Set<String> keys;
    public Set<Class> classes;

    private void initKeys() {
        this.keys = new HashSet<>();
    }

    private void initClasses() {
        HashSet hashSet = new HashSet();
        this.classes = hashSet;
        hashSet.add(FollowFansInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classes == null) {
            initClasses();
        }
        return this.classes;
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.keys == null) {
            initKeys();
        }
        return this.keys;
    }

    @Override
    public final void register(FollowFansItemPresenter followFansItemPresenter, Object source) {
        // A source without a FollowFansInfo class tag leaves info as it was. A tag that yields
        // null is rejected with an IllegalArgumentException rather than injected.
        if (TagStoreProxy.hasClassTag(source, FollowFansInfo.class)) {
            FollowFansInfo followFansInfo = TagStoreProxy.getByClass(source, FollowFansInfo.class);
            if (followFansInfo != null) {
                followFansItemPresenter.info = followFansInfo;
            } else {
                throw new IllegalArgumentException("info 不能为空");
            }
        }
    }

    @Override
    public final void reset(FollowFansItemPresenter followFansItemPresenter) {
        // After reset, register must run again before any click listener reads info, because all
        // the listeners dereference it.
        followFansItemPresenter.info = null;
    }
}
