/*
 * Vertical, non-reversed LinearLayoutManager built for a list fragment.
 */
package app.feed.list2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderSafeLayoutManager extends LinearLayoutManager {

    private final BaseListFragment2 fragment;

    public HeaderSafeLayoutManager(BaseListFragment2 fragment, Context context) {
        super(context, RecyclerView.VERTICAL, false);
        this.fragment = fragment;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Runs the one-argument detach callback, then recycles all child views and clears the
        // recycler when recycle-on-detach is on.
        onDetachedFromWindow(view);
        if (getRecycleChildrenOnDetach()) {
            removeAndRecycleAllViews(recycler);
            recycler.clear();
        }
    }
}
