/*
 * Animator update listener that copies each animated Float into the ShootRefreshView's rotation
 * angle, then invalidates the view so it redraws.
 */
package app.widget.refresh.anim;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.refresh.ShootRefreshView;

public class ShootRefreshViewProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ShootRefreshView view;

    public ShootRefreshViewProgressUpdater(ShootRefreshView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values.
        ShootRefreshView.setRotationAngle(view, (float) ((Float) animation.getAnimatedValue()));
        view.invalidate();
    }
}
