/*
 * Fills a SearchPodcasterPresenter from a tagged source object. getRegisteredClasses reports
 * PodcasterItem as the one class it reads and getRegisteredNames an empty set; register copies the
 * source's PodcasterItem into target.podcastModel, and reset sets it back to null.
 */
package app.search.presenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;

import java.util.HashSet;
import java.util.Set;

import search.item.PodcasterItem;

public final class PodcasterResultBinder implements ScopeRegistry<SearchPodcasterPresenter> {
    public Set<Class> payloadClasses;
    public Set<String> payloadKeys;

    public PodcasterResultBinder() {
    }

    private void initPayloadKeys() {
        this.payloadKeys = new HashSet();
    }

    private void initPayloadClasses() {
        this.payloadClasses = new HashSet();
        this.payloadClasses.add(PodcasterItem.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        // Built on the first call and reused by later calls.
        if (this.payloadClasses == null) {
            this.initPayloadClasses();
        }

        return this.payloadClasses;
    }

    @Override
    public final void register(SearchPodcasterPresenter target, Object source) {
        // Without a PodcasterItem tag, podcastModel keeps its earlier value; the click listeners
        // and subscribe callbacks read podcastModel.podcaster from the presenter, so it has to be
        // set before they run.
        if (TagStoreProxy.hasClassTag(source, PodcasterItem.class)) {
            PodcasterItem searchResultPodcaster = TagStoreProxy.getByClass(source, PodcasterItem.class);
            if (searchResultPodcaster == null) {
                throw new IllegalArgumentException("searchResultPodcaster 不能为空");
            }

            target.podcastModel = searchResultPodcaster;
        }

    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.payloadKeys == null) {
            this.initPayloadKeys();
        }

        return this.payloadKeys;
    }

    @Override
    public final void reset(SearchPodcasterPresenter target) {
        target.podcastModel = null;
    }
}
