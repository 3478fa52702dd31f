/*
 * Animation that slides a RefreshLayout2 back toward its initial offset on each frame, measured
 * from the target's current top whatever the refresh style. It returns early while there is no
 * target view.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2SlideAnimation extends Animation {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2SlideAnimation(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (RefreshLayout2.getTarget(refreshLayout) == null) {
            return;
        }

        RefreshLayout2.animateToTarget(refreshLayout, RefreshLayout2.getInitialOffset(refreshLayout), RefreshLayout2.getTarget(refreshLayout).getTop(), interpolatedTime);
    }
}
