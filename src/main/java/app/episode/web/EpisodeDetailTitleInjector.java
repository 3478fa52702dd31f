/*
 * Copies an EpisodeInfo and the host Fragment from a provider into an EpisodeDetailTitlePresenter,
 * the same way the info injector does for its presenter. The class set holds EpisodeInfo and the
 * name set holds "FRAGMENT"; both are created on first request and then reused. For each key
 * register looks first and fetches only if the key is present, throwing IllegalArgumentException
 * when a present key yields null. reset sets both injected fields back to null.
 */
package app.episode.web;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailTitlePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class EpisodeDetailTitleInjector implements ScopeRegistry<EpisodeDetailTitlePresenter> {
    public Set<String> injectionTags;
    public Set<Class> injectionClasses;

    private void initInjectionTags() {
        this.injectionTags = new HashSet();
        this.injectionTags.add("FRAGMENT");
    }

    private void initInjectionClasses() {
        this.injectionClasses = new HashSet();
        this.injectionClasses.add(EpisodeInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        // Only the first call allocates; later calls return the same set, so changes a caller
        // makes to it stay visible to other callers.
        if (this.injectionClasses == null) {
            initInjectionClasses();
        }
        return this.injectionClasses;
    }

    @Override
    public final void register(EpisodeDetailTitlePresenter target, Object provider) {
        if (TagStoreProxy.hasClassTag(provider, EpisodeInfo.class)) {
            EpisodeInfo episode = TagStoreProxy.getByClass(provider, EpisodeInfo.class);
            if (episode == null) {
                throw new IllegalArgumentException("episodeInfo 不能为空");
            }
            target.episode = episode;
        }
        // Checked separately from the episode, so a provider may supply either one, both, or
        // neither.
        if (TagStoreProxy.hasNameTag(provider, "FRAGMENT")) {
            // An unchecked cast: a value under "FRAGMENT" that is not a Fragment causes
            // ClassCastException instead of the IllegalArgumentException below.
            Fragment hostFragment = (Fragment) TagStoreProxy.getByName(provider, "FRAGMENT");
            if (hostFragment == null) {
                throw new IllegalArgumentException("hostFragment 不能为空");
            }
            target.fragment = hostFragment;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.injectionTags == null) {
            initInjectionTags();
        }
        return this.injectionTags;
    }

    @Override
    public final void reset(EpisodeDetailTitlePresenter target) {
        // Undoes both assignments register can make, whatever subset of them actually happened.
        target.episode = null;
        target.fragment = null;
    }
}
