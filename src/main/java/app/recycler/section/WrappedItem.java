/*
 * ListItem that also carries two indexes: a local one within its own list and a global one across
 * a combined data source. HeaderFooterAdapter fills both in through setIndexes on each get.
 * Equality and hashing include both indexes on top of the ListItem fields.
 */
package app.recycler.section;

import androidx.annotation.NonNull;

import app.bridge.TaggedObjects;
import app.recycler.item.ListItem;

import java.util.Arrays;
import java.util.Map;

public class WrappedItem extends ListItem implements TaggedObjects {
    public int localPosition;
    public int globalPosition;

    public static WrappedItem wrap(ListItem item) {
        // Wrapping never nests: a WrappedItem comes back as the same instance, so later index
        // updates are visible to everyone holding it.
        return item instanceof WrappedItem ? (WrappedItem) item : new WrappedItem(item);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns null for every tag, unlike ListItem, which returns a provider for "provider".
        return null;
    }

    /**
     * Changes this instance and returns it, so the call can be chained straight into a return.
     */
    public WrappedItem setIndexes(int localPosition, int globalPosition) {
        this.localPosition = localPosition;
        this.globalPosition = globalPosition;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof WrappedItem)) {
            return false;
        }
        WrappedItem item = (WrappedItem) o;
        if (this.localPosition != item.localPosition || this.globalPosition != item.globalPosition
                || !super.equals(o)) {

            return false;
        }
        return true;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectsByTag = super.getObjectsByTag(tag);
        // The map from ListItem still holds its ListItem.class entry, and WrappedItem.class is
        // added with a null value.
        objectsByTag.put(WrappedItem.class, null);
        return objectsByTag;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.localPosition), Integer.valueOf(this.globalPosition), this.mData, Integer.valueOf(this.mPosition), Integer.valueOf(this.mType)});
    }

    public WrappedItem(Object data, int type) {
        super(data, type);
    }

    public WrappedItem(@NonNull ListItem item) {
        // Only data and type are copied; mPosition and both indexes start at 0.
        super(item.mData, item.mType);
    }

    public WrappedItem(@NonNull ListItem item, int localPosition, int globalPosition) {
        this(item);
        this.localPosition = localPosition;
        this.globalPosition = globalPosition;
    }
}
