/*
 * Gives a RecommendCardPresenter the detail page list and its adapter position, which the
 * presenter's onBind uses to hide the card when it is the last item. Both values are found by
 * name, DETAIL_PAGE_LIST and ADAPTER_POSITION. Each key set is created on its first request.
 */
package app.user.detail;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.datasource.api.PageDataSource;

import java.util.HashSet;
import java.util.Set;

public final class LastItemVisibilityInjector implements ScopeRegistry<RecommendCardPresenter> {
    public Set<String> stringKeys;

    private void initStringKeys() {
        stringKeys = new HashSet<String>();
        stringKeys.add("DETAIL_PAGE_LIST");
        stringKeys.add("ADAPTER_POSITION");
    }

    public Set<Class> classKeys;

    /**
     * No class keys are added, so getRegisteredClasses returns an empty set.
     */
    private void initClassKeys() {
        classKeys = new HashSet<Class>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classKeys == null) {
            initClassKeys();
        }
        return classKeys;
    }

    @Override
    public final void register(RecommendCardPresenter target, Object owner) {
        if (TagStoreProxy.hasNameTag(owner, "DETAIL_PAGE_LIST")) {
            PageDataSource pageList = (PageDataSource) TagStoreProxy.getByName(owner, "DETAIL_PAGE_LIST");
            // A page list tag bound to null throws before anything is assigned. With no such tag,
            // pageList keeps its previous value.
            if (pageList == null) {
                throw new IllegalArgumentException("pageList 不能为空");
            }
            target.pageList = pageList;
        }
        if (TagStoreProxy.hasNameTag(owner, "ADAPTER_POSITION")) {
            Integer position = (Integer) TagStoreProxy.getByName(owner, "ADAPTER_POSITION");
            if (position == null) {
                throw new IllegalArgumentException("position 不能为空");
            }
            target.position = position;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (stringKeys == null) {
            initStringKeys();
        }
        return stringKeys;
    }

    @Override
    public final void reset(RecommendCardPresenter target) {
        // With pageList null, onBind shows the card.
        target.pageList = null;
        target.position = 0;
    }
}
