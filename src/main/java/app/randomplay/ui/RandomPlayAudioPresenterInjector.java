/*
 * Injects three PublishSubjects, found by name on a tag store object, into the random-play audio
 * presenter and clears them on reset. The name set lists those three keys and the class set is
 * empty; both are built lazily on first request. Each subject is set only when its tag is present,
 * and a present tag that holds null fails with IllegalArgumentException.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class RandomPlayAudioPresenterInjector implements ScopeRegistry<com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter> {

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classes == null) {
            initClasses();
        }
        return this.classes;
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.names == null) {
            initNames();
        }
        return this.names;
    }

    @Override
    public final void register(final RandomPlayAudioPresenter randomPlayAudioPresenter, final Object panel) {
        // A missing tag leaves that field unchanged, so a value from an earlier register stays
        // unless reset runs in between.
        if (TagStoreProxy.hasNameTag(panel, "backSubject")) {
            // The raw cast accepts a subject of any element type, and a value that is not a
            // PublishSubject throws ClassCastException.
            final PublishSubject backSubject = (PublishSubject) TagStoreProxy.getByName(panel, "backSubject");
            if (backSubject == null) {
                throw new IllegalArgumentException("backSubject 不能为空");
            }
            randomPlayAudioPresenter.backSubject = (backSubject);
        }
        if (TagStoreProxy.hasNameTag(panel, "channelSubject")) {
            final PublishSubject channelSubject = (PublishSubject) TagStoreProxy.getByName(panel, "channelSubject");
            if (channelSubject == null) {
                throw new IllegalArgumentException("channelSubject 不能为空");
            }
            randomPlayAudioPresenter.channelSubject = (channelSubject);
        }
        if (TagStoreProxy.hasNameTag(panel, "refreshEpisodeSubject")) {
            final PublishSubject refreshEpisodeSubject = (PublishSubject) TagStoreProxy.getByName(panel, "refreshEpisodeSubject");
            if (refreshEpisodeSubject == null) {
                throw new IllegalArgumentException("refreshEpisodeSubject 不能为空");
            }
            randomPlayAudioPresenter.refreshEpisodeSubject = (refreshEpisodeSubject);
        }
    }

    @Override
    public final void reset(final com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter randomPlayAudioPresenter) {
        // reset nulls all three fields, whatever register found.
        randomPlayAudioPresenter.backSubject = (null);
        randomPlayAudioPresenter.channelSubject = (null);
        randomPlayAudioPresenter.refreshEpisodeSubject = (null);
    }

    private void initClasses() {
        this.classes = (new HashSet<>());
    }

    private void initNames() {
        this.names = (new HashSet<>());
        // These names must match the tag names read in register, so that the set reports exactly
        // the keys this injector uses.
        this.names.add("backSubject");
        this.names.add("channelSubject");
        this.names.add("refreshEpisodeSubject");
    }

    public Set<Class> classes;
    public Set<String> names;
}
