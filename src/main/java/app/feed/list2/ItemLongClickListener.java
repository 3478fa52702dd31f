/*
 * Callback for a long press on a list item, returning a boolean to whoever dispatches it.
 */
package app.feed.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemLongClickListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemLongClick(View view, int position, VH holder);
}
