/*
 * Passes change notices on to the adapter held in the WrapRecyclerView's mAdapter field, with
 * positions and counts unchanged. Changed, inserted and removed notices go to the matching notify
 * call, and a moved notice goes to notifyItemMoved with its old and new positions.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.widget.WrapRecyclerView;

public class WrapAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final WrapRecyclerView recyclerView;

    public WrapAdapterDataObserver(WrapRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // Notices are dropped while mAdapter is null.
        if (recyclerView.mAdapter != null) {
            recyclerView.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        if (recyclerView.mAdapter != null) {
            recyclerView.mAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (recyclerView.mAdapter != null) {
            recyclerView.mAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (recyclerView.mAdapter != null) {
            recyclerView.mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int oldPosition, int newPosition, int itemCount) {
        recyclerView.mAdapter.notifyItemMoved(oldPosition, newPosition);
    }
}
