/*
 * On inserts, moves, range changes and full changes of a PresenterAdapter, it visits the affected
 * entries. For each SyncableItem among them, it starts syncing with the fragment's lifecycle,
 * passing along the syncOptions consumer. Removals are not overridden and trigger nothing.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.inject.sync.SyncableItem;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class FragmentSyncObserver extends RecyclerView.AdapterDataObserver {
    public final PresenterAdapter adapter;
    public final BaseFragment fragmentHolder;
    /**
     * Passed unchanged to every item's sync call; the factory allows it to be null.
     */
    public final Consumer syncOptions;

    public FragmentSyncObserver(PresenterAdapter adapter, BaseFragment fragmentHolder, Consumer syncOptions) {
        this.adapter = adapter;
        this.fragmentHolder = fragmentHolder;
        this.syncOptions = syncOptions;
    }

    /**
     * Iterates a snapshot of the list with the range clamped at both ends. positionStart -2 with
     * itemCount 4 gives an end of 2 and a start of 0, so positions 0 and 1 are synced. An end past
     * the list size is cut down to the size.
     */
    private void notifyItemsChanged(int positionStart,  int itemCount) {
        List<?> list = new ArrayList<>(adapter.getList());
        int size = Math.min(positionStart + itemCount, list.size());
        
        int nonNegativePos = Math.max(0, positionStart);
        for (int position = nonNegativePos; position < size; position++) {
            Object entity = list.get(position);
            if (entity instanceof SyncableItem) {
                ((SyncableItem) entity).startSyncWithFragment(fragmentHolder.lifecycle(), syncOptions);
            }
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moved entries are re-synced at their destination positions.
        notifyItemsChanged(toPosition, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onChanged() {
        // A full change covers every entry up to the adapter's item count.
        notifyItemsChanged(0, adapter.getItemCount());
    }
}
