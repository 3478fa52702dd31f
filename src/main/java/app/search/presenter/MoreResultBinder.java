/*
 * Fills a SearchMorePresenter from a tagged source object. getRegisteredClasses reports TextItem
 * as the one class it reads and getRegisteredNames an empty set; register copies the source's
 * TextItem into target.moreItem, and reset clears it again.
 */
package app.search.presenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.search.presenter.SearchMorePresenter;

import java.util.HashSet;
import java.util.Set;

import search.item.TextItem;

/**
 * 更多的binder类
 */
public final class MoreResultBinder implements ScopeRegistry<SearchMorePresenter> {
    public Set<Class> payloadClasses;
    public Set<String> payloadKeys;

    public MoreResultBinder() {
    }

    private void initPayloadKeys() {
        this.payloadKeys = new HashSet();
    }

    private void initPayloadClasses() {
        this.payloadClasses = new HashSet();
        this.payloadClasses.add(TextItem.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        // Built on the first call and kept, so later calls get the same set instance.
        if (this.payloadClasses == null) {
            this.initPayloadClasses();
        }

        return this.payloadClasses;
    }

    @Override
    public final void register(SearchMorePresenter target, Object source) {
        // Without a TextItem tag nothing is written, so moreItem keeps whatever an earlier
        // register set until reset runs.
        if (TagStoreProxy.hasClassTag(source, TextItem.class)) {
            TextItem searchResultMore = TagStoreProxy.getByClass(source, TextItem.class);
            // A tag that resolves to null is treated as an error, not skipped.
            if (searchResultMore == null) {
                throw new IllegalArgumentException("searchResultMore 不能为空");
            }

            target.moreItem = searchResultMore;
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
    public final void reset(SearchMorePresenter target) {
        target.moreItem = null;
    }
}
