/*
 * Feeds each ValueAnimator frame into CleanUpView.setSweepAngle. The animator must produce Integer
 * values, since getAnimatedValue is cast to Integer.
 */
package app.widget.event;

import android.animation.ValueAnimator;

import com.velbeno.drabelia.widget.CleanUpView;

public class SweepAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanUpView cleanUpView;

    public SweepAngleUpdateListener(CleanUpView cleanUpView) {
        this.cleanUpView = cleanUpView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.cleanUpView.setSweepAngle((Integer) valueAnimator.getAnimatedValue());
    }
}
