/*
 * Animation that moves a RefreshLayout toward its refresh hold position on each frame, passing the
 * goal offset, the current top and the interpolated time to animateToTarget. Frames are skipped
 * while there is no target view.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.RefreshLayout;

public class RefreshLayoutHoldAnimation extends Animation {
    private final RefreshLayout refreshLayout;

    public RefreshLayoutHoldAnimation(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (RefreshLayout.getTarget(refreshLayout) == null) {
            return;
        }

        // With refresh style ordinal 2, the hold offset adds the united header height and is
        // measured from refreshView's top. Every other style uses refreshTargetOffset alone,
        // measured from the target's top.
        if (RefreshLayout.getRefreshStyle(refreshLayout).ordinal() != 2) {
            RefreshLayout.animateToTarget(refreshLayout, refreshLayout.refreshTargetOffset, RefreshLayout.getTarget(refreshLayout).getTop(), interpolatedTime);
        } else {
            float offset = refreshLayout.refreshTargetOffset + RefreshLayout.getUnitedHeaderHeight(refreshLayout);
            RefreshLayout.animateToTarget(refreshLayout, offset, refreshLayout.refreshView.getTop(), interpolatedTime);
        }
    }
}
