/*
 * Plain view holder over a given view that also keeps a reference to its HeaderAdapter.
 */
package app.feed.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final HeaderAdapter headerAdapter;

    public HeaderViewHolder(HeaderAdapter headerAdapter, View view) {
        super(view);
        this.headerAdapter = headerAdapter;
    }
}
