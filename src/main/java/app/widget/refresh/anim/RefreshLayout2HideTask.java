/*
 * Runnable that completes hiding a RefreshLayout2. It clears the finishing flag and calls onHide,
 * then moves the content back to the initial offset (truncated to int, with the layout-update flag
 * passed through) and hides the result view.
 */
package app.widget.refresh.anim;

import android.view.View;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2HideTask implements Runnable {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2HideTask(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        RefreshLayout2.setFinishing(refreshLayout, false);
        refreshLayout.refreshCallbacks.onHide();

        RefreshLayout2.moveToOffset(refreshLayout, (int) RefreshLayout2.getInitialOffset(refreshLayout), RefreshLayout2.needsLayoutUpdate(refreshLayout));
        refreshLayout.resultView.setVisibility(View.GONE);
    }
}
