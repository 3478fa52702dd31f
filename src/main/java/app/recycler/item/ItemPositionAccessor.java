/*
 * Read-write accessor over a ListItem's mPosition, registered by ItemProvider under
 * ItemKeys.POSITION_KEY.
 */
package app.recycler.item;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ItemPositionAccessor extends Accessor<Integer> {
    public final ListItem item;
    public final ItemProvider provider;

    public ItemPositionAccessor(ItemProvider provider, ListItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void set(Integer value) {
        // The value is unboxed directly, so a null value throws NullPointerException.
        item.mPosition = value.intValue();
    }

    @Override
    public Integer get() {
        return item.mPosition;
    }
}
