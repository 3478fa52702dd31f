package app.recycler.factory;

import android.view.ViewGroup;

import com.google.common.base.Function;

/**
 * Adapts an ItemFactory into an Function function so a factory can be passed through Optional.transform
 * with the parent and view type fixed.
 */
public final class CreateHolderFunction<VH extends ItemViewHolder>
        implements Function<ItemFactory<VH>, VH> {
    private final ViewGroup parent;
    private final int      viewType;

    public CreateHolderFunction(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.viewType = viewType;
    }

    @Override
    public VH apply(ItemFactory<VH> factory) {
        return factory.createViewHolder(parent, viewType);
    }
}
