/*
 * Vertical, non-reversed LinearLayoutManager. When recycleChildrenOnDetach is set, detaching from
 * the window recycles all views and then clears the recycler, so no scrapped or cached views
 * survive the detach.
 */
package app.feed.list2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalLayoutManager extends LinearLayoutManager {
    public final BaseListFragment owner;

    public VerticalLayoutManager(BaseListFragment fragment, Context context) {
        super(context, 1, false);
        this.owner = fragment;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        onDetachedFromWindow(recyclerView);
        if (getRecycleChildrenOnDetach()) {
            removeAndRecycleAllViews(recycler);
            recycler.clear();
        }
    }
}
