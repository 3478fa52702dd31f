/*
 * Fills a tag presenter's fields from a scope's tag store and clears them again. register copies
 * the episode, feed item, tag item and adapter position only when the scope carries them, so
 * absent tags leave earlier values in place. reset sets all four back to null or zero. The
 * registered-name set holds one key, ADAPTER_POSITION, and the registered-class set is empty.
 */
package app.tag.presenter;

import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import search.item.TagItem;

import java.util.HashSet;
import java.util.Set;

public final class TagPresenterInjector implements ScopeRegistry<TagPresenter> {
    public Set<Class> injectedClasses;
    public Set<String> fieldNames;

    private void initFieldNames() {
        fieldNames = new HashSet<>();
        fieldNames.add("ADAPTER_POSITION");
    }

    private void initInjectedClasses() {
        injectedClasses = new HashSet<>();
    }

    /**
     * Both sets are built on first request and the same instance is returned afterwards.
     */
    @Override
    public final Set<Class> getRegisteredClasses() {
        if (injectedClasses == null) {
            initInjectedClasses();
        }
        return injectedClasses;
    }

    @Override
    public final void register(TagPresenter target, Object scope) {
        if (TagStoreProxy.hasClassTag(scope, EpisodeInfo.class)) {
            target.feedItem = TagStoreProxy.getByClass(scope, EpisodeInfo.class);
        }
        if (TagStoreProxy.hasClassTag(scope, FeedItem.class)) {
            target.feedWrapper = TagStoreProxy.getByClass(scope, FeedItem.class);
        }
        if (TagStoreProxy.hasNameTag(scope, "ADAPTER_POSITION")) {
            // A position tag that is present but null is rejected with an IllegalArgumentException
            // instead of being stored.
            Integer position = (Integer) TagStoreProxy.getByName(scope, "ADAPTER_POSITION");
            if (position == null)
                throw new IllegalArgumentException("position 不能为空");
            target.position = position;
        }
        if (TagStoreProxy.hasClassTag(scope, TagItem.class)) {
            target.itemHolder = TagStoreProxy.getByClass(scope, TagItem.class);
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (fieldNames == null) {
            initFieldNames();
        }
        return fieldNames;
    }

    @Override
    public final void reset(TagPresenter target) {
        target.feedItem = null;
        target.feedWrapper = null;
        target.position = 0;
        target.itemHolder = null;
    }
}
