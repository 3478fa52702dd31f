/*
 * Animator update listener that sets the tail angle from the animated value, derives the offset
 * angle from that tail angle, then redraws.
 */
package app.widget.refresh.anim;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.refresh.ShootRefreshView;

public class ShootRefreshViewSpinUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ShootRefreshView view;

    public ShootRefreshViewSpinUpdater(ShootRefreshView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // The tail angle is treated as radians: a value of π becomes 180 degrees, giving an offset
        // angle of -90.
        ShootRefreshView.setTailAngle(view, value);
        // 偏移角度取尾部角度（换算为度）一半的相反数
        ShootRefreshView.setOffsetAngle(view, (float) -(Math.toDegrees(ShootRefreshView.getTailAngle(view)) / 2) );
        view.invalidate();
    }
}
