/*
 * One-shot layout listener that waits for the RecyclerView's next global layout and then points
 * the manager's target builder at the child found at its targetIndex.
 */
package app.swipe;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class ChildLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SwipeManager manager;
    public final RecyclerView recyclerView;

    public ChildLayoutListener(SwipeManager manager, RecyclerView recyclerView) {
        this.manager = manager;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs once per registration; each adapter change adds a new one.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The builder can be cleared between registration and layout, so it is checked again here.
        if (SwipeManager.getTargetBuilder(manager) != null) {
            SwipeManager.getTargetBuilder(manager).setTarget(recyclerView.getChildAt(SwipeManager.getTargetBuilder(manager).targetIndex));
        }
    }
}
