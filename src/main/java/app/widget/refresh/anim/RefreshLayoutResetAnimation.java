/*
 * Animation that moves a RefreshLayout back toward its rest position on each frame, skipping
 * frames while there is no target view.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.RefreshLayout;

public class RefreshLayoutResetAnimation extends Animation {
    private final RefreshLayout refreshLayout;

    public RefreshLayoutResetAnimation(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (RefreshLayout.getTarget(refreshLayout) == null) {
            return;
        }

        // For styles other than ordinal 2, the rest offset is 0, measured from the target's top.
        // Style ordinal 2 rests at the united header height, measured from refreshView's top.
        if (RefreshLayout.getRefreshStyle(refreshLayout).ordinal() != 2) {
            RefreshLayout.animateToTarget(refreshLayout, 0, RefreshLayout.getTarget(refreshLayout).getTop(), interpolatedTime);
        } else {
            RefreshLayout.animateToTarget(refreshLayout, RefreshLayout.getUnitedHeaderHeight(refreshLayout), refreshLayout.refreshView.getTop(), interpolatedTime);
        }
    }
}
