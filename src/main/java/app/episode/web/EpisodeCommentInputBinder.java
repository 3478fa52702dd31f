/*
 * Copies a FeedItem from a tag store into the episode field of an
 * EpisodeDetailCommentInputPresenter and clears that field on reset. FeedItem is the only class
 * key, and no name keys are declared; each key set is built on its first request and then reused.
 * The episode set here is what ShowLoginDialogRunnable later passes to the comment dialog.
 */
package app.episode.web;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailCommentInputPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class EpisodeCommentInputBinder implements ScopeRegistry<EpisodeDetailCommentInputPresenter> {

    public Set<Class> classKeys;
    public Set<String> signalKeys;

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            initClassKeys();
        }
        return this.classKeys;
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.signalKeys == null) {
            initSignalKeys();
        }
        return this.signalKeys;
    }

    private void initClassKeys() {
        this.classKeys = new HashSet<>();
        this.classKeys.add(FeedItem.class);
    }

    private void initSignalKeys() {
        // The name set stays empty, so only the class tag is consumed.
        this.signalKeys = new HashSet<>();
    }

    @Override
    public final void register(EpisodeDetailCommentInputPresenter episodeDetailCommentInputPresenter, Object publisherTagStore) {
        // Without a FeedItem tag the episode field is left untouched, while a declared tag that
        // holds null throws IllegalArgumentException.
        if (TagStoreProxy.hasClassTag(publisherTagStore, FeedItem.class)) {
            FeedItem feedInfo = TagStoreProxy.getByClass(publisherTagStore, FeedItem.class);
            if (feedInfo == null) {
                throw new IllegalArgumentException("feedInfo 不能为空");
            }
            episodeDetailCommentInputPresenter.episode = feedInfo;
        }
    }

    @Override
    public final void reset(EpisodeDetailCommentInputPresenter episodeDetailCommentInputPresenter) {
        episodeDetailCommentInputPresenter.episode = null;
    }
}
