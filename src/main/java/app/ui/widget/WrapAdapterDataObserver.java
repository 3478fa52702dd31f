package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.widget.WrapRecyclerView;

/**
 * Passes change notifications from the outer adapter on to the inner adapter of the
 * WrapRecyclerView, so both stay in step.
 */
public class WrapAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final WrapRecyclerView recyclerView;

    public WrapAdapterDataObserver(WrapRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // Nothing happens when no inner adapter is set.
        if (WrapRecyclerView.getInnerAdapter(recyclerView) != null) {
            WrapRecyclerView.getInnerAdapter(recyclerView).notifyDataSetChanged();
        }
    }

    @Override
    public void lc(int positionStart, int itemCount) {
        if (WrapRecyclerView.getInnerAdapter(recyclerView) != null) {
            WrapRecyclerView.getInnerAdapter(recyclerView).K(positionStart, itemCount);
        }
    }

    @Override
    public void Yb(int positionStart, int itemCount) {
        if (WrapRecyclerView.getInnerAdapter(recyclerView) != null) {
            WrapRecyclerView.getInnerAdapter(recyclerView).L(positionStart, itemCount);
        }
    }

    @Override
    public void Zb(int positionStart, int itemCount) {
        if (WrapRecyclerView.getInnerAdapter(recyclerView) != null) {
            WrapRecyclerView.getInnerAdapter(recyclerView).M(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int oldPosition, int newPosition, int itemCount) {
        // Unlike the other callbacks, this one does not check for a missing inner adapter, and
        // itemCount is not passed on.
        WrapRecyclerView.getInnerAdapter(recyclerView).J(oldPosition, newPosition);
    }
}
