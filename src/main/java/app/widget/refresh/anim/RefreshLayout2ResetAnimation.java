/*
 * Animation that moves a RefreshLayout2 back toward its rest position on each frame, skipping
 * frames while there is no target view.
 */
package app.widget.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.RefreshLayout2;

public class RefreshLayout2ResetAnimation extends Animation {
    private final RefreshLayout2 refreshLayout;

    public RefreshLayout2ResetAnimation(RefreshLayout2 refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (RefreshLayout2.getTarget(refreshLayout) == null) {
            return;
        }

        // For styles other than ordinal 2, the rest offset is 0, measured from the target's top.
        // Style ordinal 2 rests at the united header height, measured from refreshView's top.
        if (RefreshLayout2.getRefreshStyle(refreshLayout).ordinal() != 2) {
            RefreshLayout2.animateToTarget(refreshLayout, 0, RefreshLayout2.getTarget(refreshLayout).getTop(), interpolatedTime);
        } else {
            RefreshLayout2.animateToTarget(refreshLayout, RefreshLayout2.getUnitedHeaderHeight(refreshLayout), refreshLayout.refreshView.getTop(), interpolatedTime);
        }
    }
}
