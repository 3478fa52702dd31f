/*
 * Injects a FeedItem and a Fragment from a tag store into a SubscribeRecommendPresenter and clears
 * both on reset. The registered names hold only FRAGMENT and the classes only FeedItem, and each
 * set is built on first request. register handles the two arguments independently: each is copied
 * only when its tag is present, and a present tag with a null value throws.
 */
package app.podcast.subscribe.ui;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;

import java.util.HashSet;
import java.util.Set;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

public final class SubscribeRecommendBinder implements ScopeRegistry<SubscribeRecommendPresenter> {

    public Set<String> argumentKeys;
    public Set<Class> argumentClasses;

    private void initArgumentKeys() {
        argumentKeys = new HashSet<>();
        argumentKeys.add("FRAGMENT");
    }

    private void initArgumentClasses() {
        argumentClasses = new HashSet<>();
        argumentClasses.add(FeedItem.class);
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (argumentKeys == null) {
            initArgumentKeys();
        }
        return argumentKeys;
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (argumentClasses == null) {
            initArgumentClasses();
        }
        return argumentClasses;
    }

    @Override
    public final void register(SubscribeRecommendPresenter target, Object registry) {
        if (TagStoreProxy.hasClassTag(registry, FeedItem.class)) {
            FeedItem feedInfo = TagStoreProxy.getByClass(registry, FeedItem.class);
            if (feedInfo != null) {
                target.subscribeModel = feedInfo;
            } else {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
        }
        // The fragment is looked up by name rather than by class and then cast, so a stored value
        // of another type would throw ClassCastException.
        if (TagStoreProxy.hasNameTag(registry, "FRAGMENT")) {
            Fragment fragment = (Fragment) TagStoreProxy.getByName(registry, "FRAGMENT");
            if (fragment != null) {
                target.fragment = fragment;
            } else {
                throw new IllegalArgumentException("fragment 不能为空");
            }
        }
    }

    @Override
    public final void reset(SubscribeRecommendPresenter target) {
        target.subscribeModel = null;
        target.fragment = null;
    }
}
