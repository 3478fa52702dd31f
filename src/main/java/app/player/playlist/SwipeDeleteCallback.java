package app.player.playlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.helper.ItemTouchAdapter;
import app.channel.helper.ItemTouchHolder;

/**
 * Touch handling of a list whose adapter is an ItemTouchAdapter. In drag mode (the default, used by
 * the play queue) rows are reordered by a long press and moved up or down; otherwise (history) a
 * row swiped to the left is dismissed.
 */
public class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final boolean dragMode;

    public SwipeDeleteCallback() {
        this(true);
    }

    public SwipeDeleteCallback(boolean dragMode) {
        this.dragMode = dragMode;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragMode;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return !dragMode;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (dragMode) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        if (adapter instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) adapter).onItemDismiss(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
