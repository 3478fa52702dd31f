/*
 * Supplies a SearchMainPresenter with its host fragment from a tagged registry. It declares one
 * name, FRAGMENT, and no classes, both sets built lazily on first request; register looks the name
 * up and stores the object as the presenter's searchFragment, and reset clears it.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.ui.pager.BaseTabFragment;

import java.util.HashSet;
import java.util.Set;

public final class SearchMainPresenterInjector implements ScopeRegistry<com.kuaishou.athena.business.search.presenter.SearchMainPresenter> {
    public Set<String> hostFragmentTags;
    public Set<Class> injectedClasses;

    private void initFragmentTags() {
        hostFragmentTags = new HashSet<>();
        hostFragmentTags.add("FRAGMENT");
    }

    private void initInjectedClasses() {
        injectedClasses = new HashSet<>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.injectedClasses == null) {
            this.initInjectedClasses();
        }
        return this.injectedClasses;
    }

    @Override
    public final void register(com.kuaishou.athena.business.search.presenter.SearchMainPresenter target, Object registry) {
        // When the registry carries no FRAGMENT tag, the presenter's field is left untouched
        // rather than cleared.
        if (TagStoreProxy.hasNameTag(registry, "FRAGMENT")) {
            // The cast throws a ClassCastException if the tagged object is not a BaseTabFragment;
            // a tag present with a null value is rejected below.
            BaseTabFragment hostFragment = (BaseTabFragment) TagStoreProxy.getByName(registry, "FRAGMENT");
            if (hostFragment == null) {
                throw new IllegalArgumentException("hostFragment 不能为空");
            }
            target.searchFragment = hostFragment;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.hostFragmentTags == null) {
            this.initFragmentTags();
        }
        return this.hostFragmentTags;
    }

    @Override
    public final void reset(com.kuaishou.athena.business.search.presenter.SearchMainPresenter target) {
        target.searchFragment = null;
    }
}
