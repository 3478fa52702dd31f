/*
 * Injects a CategoryItem, found by its class on a tag store object, into a category item
 * presenter, and clears it on reset. The class and name sets report what this injector reads: one
 * class key, CategoryItem, and no name keys. Both sets are built lazily on first request.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.CategoryItemPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.media.app.business.randomplay.model.CategoryItem;

import java.util.HashSet;
import java.util.Set;

public final class CategoryItemPresenterInjector implements ScopeRegistry<com.kuaishou.athena.business.randomplay.presenter.CategoryItemPresenter> {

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
    public final void register(final CategoryItemPresenter categoryItemPresenter, final Object panel) {
        // When the panel has no CategoryItem tag, the presenter's item is left as it was.
        if (TagStoreProxy.hasClassTag(panel,  CategoryItem.class)) {
            final  CategoryItem categoryItem = TagStoreProxy.getByClass(panel,  CategoryItem.class);
            if (categoryItem == null) {
                // A tag that is present but holds null is treated as a setup error.
                throw new IllegalArgumentException("categoryModel 不能为空");
            }
            categoryItemPresenter.item = (categoryItem);
        }
    }

    @Override
    public final void reset(final CategoryItemPresenter categoryItemPresenter) {
        // reset undoes register, so the presenter holds no item afterwards.
        categoryItemPresenter.item = (null);
    }

    private void initClasses() {
        this.classes = (new HashSet<>());
        this.classes.add(CategoryItem.class);
    }

    private void initNames() {
        this.names = (new HashSet<>());
    }

    public Set<Class> classes;
    public Set<String> names;
}
