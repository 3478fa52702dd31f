/*
 * Injects only an EpisodeInfo from a provider into an EpisodeDetailPlayPresenter and clears it in
 * reset. getRegisteredClasses lists EpisodeInfo, built on first call. getRegisteredNames always
 * returns an empty set, so register never looks anything up by name. A present key holding null
 * throws IllegalArgumentException; an absent key leaves the presenter's episode unchanged.
 */
package app.episode.web;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailPlayPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class EpisodeDetailPlayInjector implements ScopeRegistry<EpisodeDetailPlayPresenter> {
    public Set<String> injectionTags;
    public Set<Class> injectionClasses;

    /**
     * Left empty: this presenter takes nothing by name, so callers see no named keys to supply.
     */
    private void initInjectionTags() {
        this.injectionTags = new HashSet();
    }

    private void initInjectionClasses() {
        this.injectionClasses = new HashSet();
        this.injectionClasses.add(EpisodeInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.injectionClasses == null) {
            initInjectionClasses();
        }
        return this.injectionClasses;
    }

    @Override
    public final void register(EpisodeDetailPlayPresenter target, Object provider) {
        if (TagStoreProxy.hasClassTag(provider, EpisodeInfo.class)) {
            EpisodeInfo episode = TagStoreProxy.getByClass(provider, EpisodeInfo.class);
            // The same null rule as in the other injectors: the key must not map to null once it
            // is registered.
            if (episode == null) {
                throw new IllegalArgumentException("episodeInfo 不能为空");
            }
            target.episode = episode;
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
    public final void reset(EpisodeDetailPlayPresenter target) {
        target.episode = null;
    }
}
