/*
 * Row model for the recycler: a fixed view type and data payload, plus a mutable position that the
 * adapter rewrites on each bind. Equality and hashing cover all three fields. The tag methods
 * expose an ItemProvider under the tag "provider" so the accessor framework can bind the item.
 */
package app.recycler.item;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ListItem implements TaggedObjects {

    public final int mType;
    @Fetchable(value = ItemKeys.POSITION_KEY)
    public int mPosition;

    @Fetchable(value = ItemKeys.DATA_KEY, doAdditionalFetch = true)
    public final Object mData;

    public ListItem(Object data, int type) {
        mData = data;
        mType = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {

            return true;
        }
        if (!(other instanceof ListItem)) {
            return false;
        }
        ListItem item = (ListItem) other;
        // Two items with the same data and type that are bound at different positions are not
        // equal.
        if (mType != item.mType || mPosition != item.mPosition
                || !Objects.equal(mData, item.mData)) {

            return false;
        }
        return true;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // tag must be non-null, and each call returns a new provider.
        if (tag.equals("provider")) {
            return new ItemProvider();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {

        Map<Class, Object> classObjectMap = new HashMap<>();
        if (tag.equals("provider")) {
            classObjectMap.put(ListItem.class, new ItemProvider());
        } else {
            classObjectMap.put(ListItem.class, null);
        }
        return classObjectMap;
    }

    @Override
    public int hashCode() {
        // This covers the same fields as equals. Because mPosition is mutable, the hash changes
        // whenever the position does.
        return Arrays.hashCode(new Object[]{mData, mType, mPosition});
    }

    public ListItem withPosition(int pos) {
        mPosition = pos;
        return this;
    }
}
