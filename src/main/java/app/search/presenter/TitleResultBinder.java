/*
 * Fills a SearchTitlePresenter from a tagged source object. getRegisteredClasses reports TitleItem
 * as the one class it reads and getRegisteredNames an empty set; register copies the source's
 * TitleItem into target.titleModel, and reset sets it back to null.
 */
package app.search.presenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.search.presenter.SearchTitlePresenter;

import java.util.HashSet;
import java.util.Set;

import search.item.TitleItem;

public final class TitleResultBinder implements ScopeRegistry<SearchTitlePresenter> {
    public Set<Class> payloadClasses;
    public Set<String> payloadKeys;

    public TitleResultBinder() {
    }

    private void initPayloadKeys() {
        this.payloadKeys = new HashSet();
    }

    private void initPayloadClasses() {
        this.payloadClasses = new HashSet();
        this.payloadClasses.add(TitleItem.class);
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
    public final void register(SearchTitlePresenter target, Object source) {
        // Without a TitleItem tag, titleModel keeps whatever an earlier register set until reset
        // clears it.
        if (TagStoreProxy.hasClassTag(source, TitleItem.class)) {
            TitleItem searchResultTitle = TagStoreProxy.getByClass(source, TitleItem.class);
            // A tag that resolves to null is treated as an error, not skipped.
            if (searchResultTitle == null) {
                throw new IllegalArgumentException("searchResultTitle 不能为空");
            }

            target.titleModel = searchResultTitle;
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
    public final void reset(SearchTitlePresenter target) {
        target.titleModel = null;
    }
}
