/*
 * Adapts a DataSource of ListItem rows to RecyclerView. The item count and each position's view
 * type come from the source, the ItemFactory builds holders for that view type, and binding stores
 * the position in the item before passing it to the holder. The attach, detach and recycle
 * callbacks go straight to holder hooks.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.factory.ItemFactory;
import app.recycler.factory.ItemViewHolder;
import app.recycler.item.ListItem;
import app.recycler.source.DataSource;

import androidx.annotation.NonNull;

public class RecyclerAdapter<VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {
    public final DataSource<ListItem> mDataSource;
    public final ItemFactory<VH> mFactory;

    public RecyclerAdapter(@NonNull DataSource<ListItem> dataSource, @NonNull ItemFactory<VH> factory) {
        mDataSource = dataSource;
        mFactory = factory;
    }

    @Override
    public void onBindViewHolder(VH h, int pos) {
        ListItem item = mDataSource.get(pos);
        // This is rewritten on every bind, so the item carries the position it was last bound at.
        item.mPosition = pos;
        h.bindItem(item, pos);
    }

    @Override
    public final void onViewAttachedToWindow(VH h) {
        h.onAttached();
    }

    @Override
    public final int getItemCount() {
        return mDataSource.getSize();
    }

    @Override
    public final int getItemViewType(int index) {
        return mDataSource.get(index).mType;
    }

    @Override
    public final void onViewDetachedFromWindow(VH h) {
        h.onDetached();
    }

    @Override
    public final void onViewRecycled(VH h) {
        h.onReleased();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return mFactory.createViewHolder(parent, viewType);
    }

    @Override
    public final boolean onFailedToRecycleView(VH h) {
        // Under RecyclerView's contract, returning true recycles the holder even though it still
        // has transient state.
        return h.shouldRecycle();
    }
}
