package app.widget.event;

import android.animation.ValueAnimator;

import com.velbeno.drabelia.widget.CleanUpView;

/**
 * Pushes each animated Integer into the sweep angle; the animator must produce Integer values.
 */
public class SweepAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanUpView this$0;

    public SweepAngleUpdateListener(CleanUpView cleanUpView) {
        this.this$0 = cleanUpView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.this$0.setSweepAngle((Integer) valueAnimator.getAnimatedValue());
    }
}
