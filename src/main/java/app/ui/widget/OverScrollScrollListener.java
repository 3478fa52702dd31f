/*
 * Tracks whether the user is dragging a RecyclerView. During a drag at the right end, or with the
 * list already shifted left, it keeps the touch stream with the over-scroll layer.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.widget.OverScrollLayer;

public class OverScrollScrollListener extends RecyclerView.OnScrollListener {
    public final View child;
    public final OverScrollLayer layer;

    public OverScrollScrollListener(OverScrollLayer layer, View child) {
        this.layer = layer;
        this.child = child;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state other than dragging, including settling, clears the flag.
        OverScrollLayer.setDragging(this.layer, newState == RecyclerView.SCROLL_STATE_DRAGGING);
        if (OverScrollLayer.isDragging(this.layer)) {
            // canScrollHorizontally(1) being false means there is no more content to the right. A
            // negative translation means an over-scroll is already showing.
            if (!recyclerView.canScrollHorizontally(1) || recyclerView.getTranslationX() < 0.0f) {
                // Asks the layer's parents not to intercept the following touch events.
                this.layer.requestDisallowInterceptTouchEvent(true);
            }
            // Stops any running animation on the child so it does not fight the new drag.
            this.child.animate().cancel();
        }
    }
}
