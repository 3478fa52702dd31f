/*
 * Copies an EpisodeInfo and a host Fragment from a provider object into an
 * EpisodeDetailInfoPresenter, and clears both again in reset. getRegisteredClasses and
 * getRegisteredNames report the keys register looks up: the EpisodeInfo class and the name
 * "FRAGMENT". Each set is built on its first call and the same instance is returned after that.
 * register checks each key with TagStoreProxy before fetching it, so a missing key leaves the
 * presenter field as it was.
 */
package app.episode.web;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class EpisodeDetailInfoInjector implements ScopeRegistry<EpisodeDetailInfoPresenter> {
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
        // Built on first use rather than in a constructor, so a caller that never asks for the
        // classes never allocates the set.
        if (this.injectionClasses == null) {
            initInjectionClasses();
        }
        return this.injectionClasses;
    }

    @Override
    public final void register(EpisodeDetailInfoPresenter target, Object provider) {
        if (TagStoreProxy.hasClassTag(provider, EpisodeInfo.class)) {
            EpisodeInfo episode = TagStoreProxy.getByClass(provider, EpisodeInfo.class);
            // A key that is registered but maps to null is rejected with IllegalArgumentException,
            // unlike an absent key, which is skipped silently.
            if (episode == null) {
                throw new IllegalArgumentException("episodeInfo 不能为空");
            }
            target.episode = episode;
        }
        if (TagStoreProxy.hasNameTag(provider, "FRAGMENT")) {
            // The value under "FRAGMENT" is cast without a check, so a non-Fragment stored under
            // that name fails here with ClassCastException.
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
    public final void reset(EpisodeDetailInfoPresenter target) {
        // Clears exactly the two fields register may have set, so the presenter holds no episode
        // or fragment after reset.
        target.episode = null;
        target.fragment = null;
    }
}
