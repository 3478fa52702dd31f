/*
 * Declares which tags a ContentWebViewPresenter consumes, namely the EpisodeInfo class and the
 * DETAILWEB_CONTROL_SIGNAL name. register copies those tags from a tag store into the presenter's
 * episodeInfo and controlSignals fields, and reset clears both fields again. Each key set is built
 * on its first request and then reused.
 */
package app.episode.web;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import com.kuaishou.athena.business.episode.presenter.ContentWebViewPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class ContentWebViewPresenterBinder implements ScopeRegistry<ContentWebViewPresenter> {

    public Set<Class> classKeys;
    public Set<String> signalKeys;

    @Override
    public final Set<Class> getRegisteredClasses() {
        // Every later call returns the same set instance, so any change a caller makes to it
        // persists.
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
        this.classKeys.add(EpisodeInfo.class);
    }

    private void initSignalKeys() {
        this.signalKeys = new HashSet<>();
        this.signalKeys.add("DETAILWEB_CONTROL_SIGNAL");
    }

    @Override
    public final void register(ContentWebViewPresenter contentWebViewPresenter, Object publisherTagStore) {
        // A tag is copied only when the store declares it, so a missing tag leaves the presenter
        // field as it was, while a declared tag that holds null throws IllegalArgumentException.
        if (TagStoreProxy.hasClassTag(publisherTagStore, EpisodeInfo.class)) {
            EpisodeInfo episodeInfo = TagStoreProxy.getByClass(publisherTagStore, EpisodeInfo.class);
            if (episodeInfo == null) {
                throw new IllegalArgumentException("episodeInfo 不能为空");
            }
            contentWebViewPresenter.episodeInfo = episodeInfo;
        }
        if (TagStoreProxy.hasNameTag(publisherTagStore, "DETAILWEB_CONTROL_SIGNAL")) {
            // The value is cast to PublishSubject; ContentWebEventHandler pushes loading signals
            // into this subject through the presenter.
            PublishSubject publisher = (PublishSubject) TagStoreProxy.getByName(publisherTagStore, "DETAILWEB_CONTROL_SIGNAL");
            if (publisher == null) {
                throw new IllegalArgumentException("publisher 不能为空");
            }
            contentWebViewPresenter.controlSignals = publisher;
        }
    }

    @Override
    public final void reset(ContentWebViewPresenter contentWebViewPresenter) {
        // After reset both references are null, so a presenter event handled later finds no
        // episode or subject.
        contentWebViewPresenter.episodeInfo = null;
        contentWebViewPresenter.controlSignals = null;
    }
}
