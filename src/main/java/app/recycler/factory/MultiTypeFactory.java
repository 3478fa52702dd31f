/*
 * Composite factory that sends each view type to the single registered factory that declared it.
 * Registration rejects a type that is already taken. createViewHolder returns null for an unknown
 * type.
 */
package app.recycler.factory;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.common.base.Optional;

import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

public class MultiTypeFactory<VH extends ItemViewHolder>
        implements ItemFactory<VH> {
    /**
     * Indexed by view type; each type maps to exactly one factory.
     */
    public final SparseArray<ItemFactory<VH>> factories = new SparseArray<>();

    /**
     * The same keys as factories; register checks this set for clashes.
     */
    public final Set<Integer> supportedTypes = new HashSet<>();

    public void register(ItemFactory<VH> factory) {
        for (Integer type : factory.getSupportedTypes()) {
            // A clash throws IllegalStateException, but types already looped over for this factory
            // stay registered.
            Preconditions.checkState(!supportedTypes.contains(type), "不能有类型重复的 factory");
            factories.put(type, factory);
            supportedTypes.add(type);
        }
    }

    @Override
    public Set<Integer> getSupportedTypes() {
        // Returns the live set, so changes made by a caller also change what register rejects.
        return supportedTypes;
    }

    @Override
    public VH createViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type gives an absent Optional, so the transform is skipped and orNull
        // returns null.
        return Optional
                .fromNullable(factories.get(viewType))
                .transform(new CreateHolderFunction<VH>(parent, viewType))
                .orNull();
    }

    public static ItemViewHolder createViewHolderWith(ViewGroup parent, int viewType,
            ItemFactory factory) {
        return factory.createViewHolder(parent, viewType);
    }
}
