/*
 * When a drag starts, asks the parents of the owner's RecyclerView not to intercept touch events,
 * so the list keeps the gesture; other scroll states are ignored.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final BaseListFragment2 owner;

    public ScrollStateListener(BaseListFragment2 baseListFragment) {
        this.owner = baseListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.owner.mRecyclerView.requestDisallowInterceptTouchEvent(true);
        }
    }
}
