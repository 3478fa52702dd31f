/*
 * Accessor that returns a ListItem's mData, registered by ItemProvider under ItemKeys.DATA_KEY.
 * get reads the field on each call.
 */
package app.recycler.item;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ItemDataAccessor extends Accessor<Object> {
    public final ListItem item;
    public final ItemProvider provider;

    public ItemDataAccessor(ItemProvider provider, ListItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public Object get() {
        return item.mData;
    }
}
