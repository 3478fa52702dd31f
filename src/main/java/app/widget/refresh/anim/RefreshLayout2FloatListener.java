/*
 * Animation listener for a RefreshLayout2 float animation. On start it marks the layout as
 * animating and starts the indicator's loading animation. On end it calls the refresh listener
 * only when the layout says to notify and a listener is set, then clears the animating flag.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2FloatListener implements Animation.AnimationListener {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2FloatListener(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RefreshLayout2.setAnimationRunning(refreshLayout, true);
        refreshLayout.refreshIndicator.startLoading();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (RefreshLayout2.shouldNotify(refreshLayout) && RefreshLayout2.getRefreshListener(refreshLayout) != null) {
            RefreshLayout2.getRefreshListener(refreshLayout).onRefresh();
        }

        // Cleared after the listener call, so code run inside onRefresh still sees the animation
        // as running.
        RefreshLayout2.setAnimationRunning(refreshLayout, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
