/*
 * Animation listener for a RefreshLayout float animation. On start it marks the layout as
 * animating and starts the indicator's loading animation. On end it calls the refresh listener
 * only when the layout says to notify and a listener is set, then clears the animating flag.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.RefreshLayout;

public class RefreshLayoutFloatListener implements Animation.AnimationListener {
    private final RefreshLayout refreshLayout;

    public RefreshLayoutFloatListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RefreshLayout.setAnimationRunning(refreshLayout, true);
        refreshLayout.refreshIndicator.startLoading();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (RefreshLayout.shouldNotify(refreshLayout) && RefreshLayout.getRefreshListener(refreshLayout) != null) {
            RefreshLayout.getRefreshListener(refreshLayout).onRefresh();
        }

        // Cleared after the listener call, so code run inside onRefresh still sees the animation
        // as running.
        RefreshLayout.setAnimationRunning(refreshLayout, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
