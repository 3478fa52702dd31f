/*
 * Animation that moves a RefreshLayout2 toward its refresh hold position on each frame, passing
 * the goal offset, the current top and the interpolated time to animateToTarget. Frames are
 * skipped while there is no target view.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2HoldAnimation extends Animation {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2HoldAnimation(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (RefreshLayout2.getTarget(refreshLayout) == null) {
            return;
        }

        // With refresh style ordinal 2, the hold offset adds the united header height and is
        // measured from refreshView's top. Every other style uses refreshTargetOffset alone,
        // measured from the target's top.
        if (RefreshLayout2.getRefreshStyle(refreshLayout).ordinal() != 2) {
            RefreshLayout2.animateToTarget(refreshLayout, refreshLayout.refreshTargetOffset, RefreshLayout2.getTarget(refreshLayout).getTop(), interpolatedTime);
        } else {
            float offset = refreshLayout.refreshTargetOffset + RefreshLayout2.getUnitedHeaderHeight(refreshLayout);
            RefreshLayout2.animateToTarget(refreshLayout, offset, refreshLayout.refreshView.getTop(), interpolatedTime);
        }
    }
}
