/*
 * Animator update listener that writes each animated Float into the ShootRefreshView's offset
 * angle, then invalidates the view so the change is drawn.
 */
package app.widget.refresh.anim;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.refresh.ShootRefreshView;

public class ShootRefreshViewRadiusUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ShootRefreshView view;

    public ShootRefreshViewRadiusUpdater(ShootRefreshView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ShootRefreshView.setOffsetAngle(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
