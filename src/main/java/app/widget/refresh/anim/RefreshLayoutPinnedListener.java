/*
 * Listener for a RefreshLayout animation. On start it marks the layout as animating and starts the
 * indicator's refreshing animation, and on end it hands control to onRefreshAnimationEnd.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.RefreshLayout;

public class RefreshLayoutPinnedListener implements Animation.AnimationListener {
    private final RefreshLayout refreshLayout;

    public RefreshLayoutPinnedListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RefreshLayout.setAnimationRunning(refreshLayout, true);
        refreshLayout.refreshIndicator.startRefreshing();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Unlike the start callback, this does not change the animating flag itself.
        RefreshLayout.onRefreshAnimationEnd(refreshLayout);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
