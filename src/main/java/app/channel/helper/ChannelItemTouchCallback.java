/*
 * Sets drag-to-reorder rules for a RecyclerView driven by ItemTouchHelper. Drags are allowed only
 * between holders of the same view type, and each accepted move is passed to an ItemTouchAdapter
 * as adapter positions. ItemTouchHolder views are told when a drag picks them up and when it ends.
 * Swiping and long-press dragging are both turned off.
 */
package app.channel.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ChannelItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * With long-press dragging off, a drag begins only when ItemTouchHelper.startDrag is called
     * for a holder.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //拖动方向
        final int dragFlags;
        final int swipeFlags;
        // Grids allow drags in all four directions, while linear lists allow only up and down.
        // Swiping is never enabled.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 上下左右
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            // 上下
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }


    /**
     * Returning false refuses the move, so the dragged item stays where it is. Returning true
     * means the move was accepted, after any ItemTouchAdapter has been told the source and target
     * adapter positions.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            //不是同一类型，不允许交换
            return false;
        }
        if (recyclerView.getAdapter() instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) recyclerView.getAdapter()).onItemMove(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the drag and its settle animation finish, letting the holder undo whatever
        // onItemSelected changed; super then resets the helper's default drag effects on the view.
        if (viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Release is reported as the idle state, often with a null holder, so only the start of a
        // drag reaches onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHolder) {
            ((ItemTouchHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
