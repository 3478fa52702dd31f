/*
 * Callback for a tap on a list item, given the clicked view, its position and its holder.
 */
package app.feed.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener<VH extends RecyclerView.ViewHolder> {
    void onItemClick(View view, int position, VH holder);
}
