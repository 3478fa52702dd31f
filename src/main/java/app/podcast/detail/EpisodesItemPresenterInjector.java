/*
 * Fills an EpisodesItemPresenter from a tagged source object and clears it again. register copies
 * an EpisodeInfo found by class into episode and an Integer tagged ADAPTER_POSITION into position;
 * reset sets them back to null and 0. The two getRegistered methods report the one name and the
 * one class this injector handles, building each set lazily on first call.
 */
package app.podcast.detail;

import com.kuaishou.athena.business.podcast.presenter.EpisodesItemPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class EpisodesItemPresenterInjector implements ScopeRegistry<EpisodesItemPresenter> {
    @Override
    public final void register(EpisodesItemPresenter target, Object source) {

        //noinspection unchecked,rawtypes
        if (TagStoreProxy.hasClassTag(source, EpisodeInfo.class)) {

            // A tag that is absent leaves episode untouched. A tag that is present but maps to
            // null is rejected with an exception.
            EpisodeInfo episodesInfo = TagStoreProxy
                    .getByClass(source, EpisodeInfo.class);

            if (episodesInfo == null) {
                throw new IllegalArgumentException("episodesInfo 不能为空");
            }
            target.episode = episodesInfo;
        }

        if (TagStoreProxy.hasNameTag(source, "ADAPTER_POSITION")) {
            // The value is cast to Integer, so a tag holding another type throws
            // ClassCastException. A null value is rejected before it would be unboxed into the int
            // field.
            Integer position = (Integer) TagStoreProxy.getByName(source, "ADAPTER_POSITION");
            if (position == null) {
                throw new IllegalArgumentException("position 不能为空");
            }
            target.position = position;
        }
    }

    @Override
    public final void reset(EpisodesItemPresenter target) {
        target.episode = null;
        target.position = 0;
    }

    /**
     * Created on the first getRegisteredNames call, and the same instance is returned afterwards.
     * The field is public and the set is mutable, so callers share it.
     */
    public Set<String> keys;

    private void initKeys() {
        this.keys = new HashSet<>();
        this.keys.add("ADAPTER_POSITION");
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.keys == null) {
            this.initKeys();
        }
        return this.keys;
    }

    /**
     * Created on the first getRegisteredClasses call and reused after that. It holds only
     * EpisodeInfo.
     */
    public Set<Class> injectedClasses;

    private void initClasses() {
        this.injectedClasses = new HashSet<>();
        this.injectedClasses.add(EpisodeInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.injectedClasses == null) {
            this.initClasses();
        }
        return this.injectedClasses;
    }
}
