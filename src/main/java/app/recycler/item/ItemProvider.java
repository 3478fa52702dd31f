/*
 * Binds a ListItem into an AccessorRegistry so that its data, its position and the item itself can
 * be reached through accessors. If a binder is found for the data object, that binder adds its own
 * entries to the same registry. bind casts its argument, so any non-ListItem object fails with
 * ClassCastException.
 */
package app.recycler.item;

import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class ItemProvider implements ObjectBinder<Object> {

    @Override
    public void bind(AccessorRegistry registry, Object object) {
        bindItem(registry, (ListItem) object);
    }

    public final void bindItem(AccessorRegistry registry, ListItem listItem) {

        registry.registerKey(ItemKeys.DATA_KEY, new ItemDataAccessor(this, listItem));

        // With null data, or data that has no binder, only the item's own entries are registered.
        if (listItem.mData != null) {

            ObjectBinder<Object> dataBinder = Accessors.getInstance().findBinder(listItem.mData);
            if (dataBinder != null) {
                dataBinder.bind(registry, listItem.mData);
            }
        }
        registry.registerKey(ItemKeys.POSITION_KEY, new ItemPositionAccessor(this, listItem));
        try {

            // An IllegalArgumentException from this call is ignored, and the two key registrations
            // stay in place.
            registry.registerClass(ListItem.class, new ItemAccessor(this, listItem));
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public ObjectBinder<Object> init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
