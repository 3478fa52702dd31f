/*
 * Accessor that returns the bound ListItem itself. ItemProvider registers it under the ListItem
 * class, so lookups by that type get the item.
 */
package app.recycler.item;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ItemAccessor extends Accessor<ListItem> {
    public final ListItem item;
    public final ItemProvider provider;

    public ItemAccessor(ItemProvider provider, ListItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public ListItem get() {
        return item;
    }
}
