/*
 * Supplies a FeedSingleEpisodePresenter with its FeedItem and its adapter position, taken from a
 * tagged source object. It registers FeedItem by class and "ADAPTER_POSITION" by name. Each set is
 * built on its first request and then reused. register fills each field only when the matching tag
 * is present, and reset returns the presenter to a null item and position 0.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedSingleEpisodePresenter;

import app.podcast.model.FeedItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FeedSingleEpisodePresenterInjector implements ScopeRegistry<FeedSingleEpisodePresenter> {
    public Set<String> optionalKeys;
    public Set<Class> requiredClasses;

    private void initOptionalKeys() {
        optionalKeys = new HashSet<String>();
        optionalKeys.add("ADAPTER_POSITION");
    }

    private void initRequiredClasses() {
        requiredClasses = new HashSet<Class>();
        requiredClasses.add(FeedItem.class);
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (optionalKeys == null) {
            initOptionalKeys();
        }
        return optionalKeys;
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (requiredClasses == null) {
            initRequiredClasses();
        }
        return requiredClasses;
    }

    @Override
    public final void register(FeedSingleEpisodePresenter target, Object source) {
        // A missing class tag leaves feedItem unchanged. A tag holding null throws an
        // IllegalArgumentException.
        if (TagStoreProxy.hasClassTag(source, FeedItem.class)) {
            FeedItem feedItem = TagStoreProxy.getByClass(source, FeedItem.class);
            if (feedItem == null) {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
            target.feedItem = feedItem;
        }
        // The position is looked up by name rather than by class, because it is stored as a named
        // Integer.
        if (TagStoreProxy.hasNameTag(source, "ADAPTER_POSITION")) {
            // A value that is not an Integer fails this cast with a ClassCastException before the
            // null check runs.
            Integer position = (Integer) TagStoreProxy.getByName(source, "ADAPTER_POSITION");
            if (position == null) {
                throw new IllegalArgumentException("position 不能为空");
            }
            // The Integer is unboxed here into the presenter's position field.
            target.position = position;
        }
    }

    @Override
    public final void reset(FeedSingleEpisodePresenter target) {
        target.feedItem = null;
        // After reset the position reads 0, the same value as an item at the first adapter
        // position.
        target.position = 0;
    }
}
