/*
 * Task that scrolls the fragment's list so the item at the given position sits at the top with no
 * offset.
 */
package app.comment.detail;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToPositionRunnable implements Runnable {
    public final int position;
    public final CommentDetailFragment fragment;

    /**
     * The position is fixed when the task is created, so list changes made before it runs are not
     * accounted for; the layout manager must be a LinearLayoutManager.
     */
    public ScrollToPositionRunnable(CommentDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        ((LinearLayoutManager) CommentDetailFragment.getRecyclerView2(fragment).getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
