/*
 * As a data observer of a PresenterAdapter, it reacts to inserts, moves, range changes and full
 * changes. For each, it walks the affected positions of the adapter's list and hands every
 * SyncableItem found there the activity's lifecycle through syncWithHost. Removals are not
 * overridden, so they sync nothing.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.inject.sync.SyncableItem;
import com.kuaishou.athena.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRefreshObserver extends RecyclerView.AdapterDataObserver {
    public final PresenterAdapter adapter;
    public final BaseActivity activity;
    public ActivityRefreshObserver(PresenterAdapter adapter, BaseActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * The loop runs over a copy of the adapter's list, and its end is clamped to the list size. So
     * positionStart 3 with itemCount 5 on a six-item list visits 3, 4 and 5. Entries that are not
     * SyncableItem are skipped.
     */
    private void notifyItemsChanged(int positionStart,  int itemCount) {
        List<?> list = new ArrayList<>(adapter.getList());
        int size = Math.min(positionStart + itemCount, list.size());
        for (int position = positionStart; position < size; position++) {
            Object entity = list.get(position);
            if (entity instanceof SyncableItem) {
                ((SyncableItem) entity).syncWithHost(activity.lifecycle());
            }
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move re-syncs itemCount entries starting at their new position.
        notifyItemsChanged(toPosition, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload variant syncs through the two-argument overload and then syncs the same
        // range again.
        onItemRangeChanged(positionStart, itemCount);
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyItemsChanged(positionStart, itemCount);
    }

    @Override
    public void onChanged() {
        // A full change re-syncs every position from 0 up to the adapter's item count.
        notifyItemsChanged(0, adapter.getItemCount());
    }
}
