/*
 * Listener that ends a RefreshLayout2 refresh. On start it sets the animating and finishing flags
 * and calls onPrepare. On end it resets the indicator, hides refreshView, calls onRefreshEnd and
 * schedules the hide task after the hide delay.
 */
package app.widget.refresh.anim;

import android.view.View;
import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2ResetListener implements Animation.AnimationListener {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2ResetListener(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RefreshLayout2.setAnimationRunning(refreshLayout, true);
        RefreshLayout2.setFinishing(refreshLayout, true);
        refreshLayout.refreshCallbacks.onPrepare();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        refreshLayout.refreshIndicator.reset();
        refreshLayout.refreshView.setVisibility(View.GONE);
        refreshLayout.refreshCallbacks.onRefreshEnd();

        // The finishing flag set at start stays true until this posted hide task runs and clears
        // it.
        refreshLayout.postDelayed(RefreshLayout2.getHideTask(refreshLayout), RefreshLayout2.getHideDelay(refreshLayout));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
