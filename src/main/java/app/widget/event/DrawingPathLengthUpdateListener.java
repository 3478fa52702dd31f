/*
 * Feeds each ValueAnimator frame into CleanUpView.setDrawingPathLength. The animator must produce
 * Float values, because getAnimatedValue is cast to Float before the call.
 */
package app.widget.event;

import android.animation.ValueAnimator;

import com.velbeno.drabelia.widget.CleanUpView;

public class DrawingPathLengthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanUpView cleanUpView;

    public DrawingPathLengthUpdateListener(CleanUpView cleanUpView) {
        this.cleanUpView = cleanUpView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.cleanUpView.setDrawingPathLength((Float) valueAnimator.getAnimatedValue());
    }
}
