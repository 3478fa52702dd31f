/*
 * Scrolls the fragment's list to the presenter's adapter position; ExpandClickListener posts it
 * after collapsing a tall title.
 */
package app.user.detail;

public class ScrollToPositionTask implements Runnable {

    public final ExpandClickListener clickListener;

    public ScrollToPositionTask(ExpandClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public void run() {
        clickListener.presenter.fragment.getRecyclerView()
                .scrollToPosition(clickListener.presenter.position);
    }
}
