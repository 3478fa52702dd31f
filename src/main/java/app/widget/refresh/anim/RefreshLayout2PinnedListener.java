/*
 * Listener for a RefreshLayout2 animation. On start it marks the layout as animating and starts
 * the indicator's refreshing animation, and on end it hands control to onRefreshAnimationEnd.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2PinnedListener implements Animation.AnimationListener {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2PinnedListener(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RefreshLayout2.setAnimationRunning(refreshLayout, true);
        refreshLayout.refreshIndicator.startRefreshing();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Unlike the start callback, this does not change the animating flag itself.
        RefreshLayout2.onRefreshAnimationEnd(refreshLayout);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
