/*
 * Injects a FeedItem from a tag store into a SubscribePodcastPresenter's subscribeModel and clears
 * it on reset. The name and class sets are created on first request and then reused. register
 * copies the value only when the registry has a FeedItem class tag.
 */
package app.podcast.subscribe.ui;

import com.kuaishou.athena.business.subscribe.presenter.SubscribePodcastPresenter;

import java.util.HashSet;
import java.util.Set;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

public final class SubscribePodcastBinder implements ScopeRegistry<SubscribePodcastPresenter> {

    /**
     * Left empty, because no named arguments are read.
     */
    public Set<String> argumentKeys;
    public Set<Class> argumentClasses;

    private void initArgumentKeys() {
        argumentKeys = new HashSet<>();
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
    public final void register(SubscribePodcastPresenter target, Object registry) {
        // Without the tag nothing changes; with the tag but a null value, an
        // IllegalArgumentException is thrown.
        if (TagStoreProxy.hasClassTag(registry, FeedItem.class)) {
            FeedItem feedInfo = TagStoreProxy.getByClass(registry, FeedItem.class);
            if (feedInfo != null) {
                target.subscribeModel = feedInfo;
            } else {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
        }
    }

    @Override
    public final void reset(SubscribePodcastPresenter target) {
        target.subscribeModel = null;
    }
}
