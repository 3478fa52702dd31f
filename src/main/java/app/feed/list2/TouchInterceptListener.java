/*
 * When the list starts being dragged, asks its parents not to intercept further touch events, so
 * an enclosing container cannot take over the gesture.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

public class TouchInterceptListener extends RecyclerView.OnScrollListener {
    public final BaseListFragment fragment;

    public TouchInterceptListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 1) {//SCROLL_STATE_DRAGGING
            fragment.mRecyclerView.requestDisallowInterceptTouchEvent(true);
        }
    }
}
