/*
 * Adapter observer that, on a full data change, asks the manager to re-attach its one-shot layout
 * listener to the fragment's RecyclerView, so the target child is looked up again.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.list2.BaseListFragment2;

public class SwipeAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final SwipeManager manager;

    public SwipeAdapterObserver(SwipeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged() {
        // Only onChanged is handled; item-range notifications do not reach this path.
        if (SwipeManager.getFragment(manager) != null) {
            SwipeManager.attachScrollListenerOf(manager, ((BaseListFragment2) SwipeManager.getFragment(manager)).getRecyclerView());
        }
    }
}
