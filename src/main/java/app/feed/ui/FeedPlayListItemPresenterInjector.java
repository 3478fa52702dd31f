/*
 * Supplies a FeedPlayListItemPresenter with the FeedItem carried by a tagged source object, and
 * clears it again. getRegisteredClasses reports FeedItem as the one class it fills, and
 * getRegisteredNames reports no names. Each set is built the first time it is asked for and reused
 * after that. register copies the item into the presenter, and reset sets that field back to null.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import app.podcast.model.FeedItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FeedPlayListItemPresenterInjector implements ScopeRegistry<FeedPlayListItemPresenter> {
    public Set<String> optionalKeys;
    public Set<Class> requiredClasses;

    private void initOptionalKeys() {
        optionalKeys = new HashSet<String>();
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
    public final void register(FeedPlayListItemPresenter target, Object source) {
        // If the source has no FeedItem tag, target.feedItem is left as it was. If the tag exists
        // but holds null, an IllegalArgumentException is thrown.
        if (TagStoreProxy.hasClassTag(source, FeedItem.class)) {
            FeedItem feedItem = TagStoreProxy.getByClass(source, FeedItem.class);
            if (feedItem == null) {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
            target.feedItem = feedItem;
        }
    }

    @Override
    public final void reset(FeedPlayListItemPresenter target) {
        target.feedItem = null;
    }
}
