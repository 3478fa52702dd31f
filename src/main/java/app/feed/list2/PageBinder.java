/*
 * Fills an AccessorRegistry with accessors that all point at the same PresenterParams. Four sit
 * under string keys, and one sits under the PresenterParams class and returns the holder. bind
 * casts its object, so any other type throws ClassCastException; init and toRegistry hand off to
 * ProviderUtils.
 */
package app.feed.list2;

import app.feed.list2.PresenterViewHolder.PresenterParams;
import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class PageBinder implements ObjectBinder {
    @Override
    public void bind(AccessorRegistry accessorRegistry, Object object) {
        bindEntries(accessorRegistry, (PresenterParams) object);
    }

    public final void bindEntries(AccessorRegistry accessorRegistry, PresenterParams presenterParams) {
        accessorRegistry.registerKey("EXTRA", new ExtraAccessor(this, presenterParams));
        accessorRegistry.registerKey("FRAGMENT", new FragmentAccessor(this, presenterParams));
        accessorRegistry.registerKey("DETAIL_PAGE_LIST", new DetailPageListAccessor(this, presenterParams));
        accessorRegistry.registerKey("ADAPTER_POSITION", new AdapterPositionAccessor(this, presenterParams));
        // An IllegalArgumentException from the class registration is ignored, so the keyed entries
        // added above stay in place.
        try {
            accessorRegistry.registerClass(PresenterParams.class, new HolderAccessor(this, presenterParams));
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
