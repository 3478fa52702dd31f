/*
 * Fills a FeedAddPlayListPresenter's feedItem from a tagged component store and clears it again on
 * reset. Callers read the class and name sets to learn which tags this injector consumes: one
 * class, EpisodeInfo, and no names. register copies the value only when the store carries that
 * class tag, and reset undoes it.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedAddPlayListPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class FeedAddPlayListPresenterInjector implements ScopeRegistry<FeedAddPlayListPresenter> {

    public Set<String> supportedKeys;

    public Set<Class> supportedClasses;

    /**
     * Both sets are built on the first getter call and kept, so every later call returns the same
     * instance.
     */
    private void initSupportedKeys() {

        this.supportedKeys = new HashSet<String>();
    }

    private void initSupportedClasses() {

        this.supportedClasses = new HashSet<Class>();

        supportedClasses.add(EpisodeInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (supportedClasses == null) {
            initSupportedClasses();
        }
        return supportedClasses;
    }

    @Override
    public final void register(FeedAddPlayListPresenter target, Object components) {
        // An absent tag leaves feedItem untouched rather than clearing it; a tag that maps to null
        // is rejected with IllegalArgumentException, whose message says the value must not be
        // empty.
        if (TagStoreProxy.hasClassTag(components, EpisodeInfo.class)) {
            EpisodeInfo episodeInfo = TagStoreProxy.getByClass(components, EpisodeInfo.class);
            if (episodeInfo == null) {
                throw new IllegalArgumentException("episodeInfo 不能为空");
            }
            // The injected value is an EpisodeInfo stored in the field named feedItem, so the type
            // name and the field name differ.
            target.feedItem = episodeInfo;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (supportedKeys == null) {
            initSupportedKeys();
        }
        return supportedKeys;
    }

    @Override
    public final void reset(FeedAddPlayListPresenter target) {
        // Sets feedItem back to null, so the presenter holds no episode until register runs again.
        target.feedItem = null;
    }
}
