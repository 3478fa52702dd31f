/*
 * Copies each animated value from the renderer's phase animator into LineRenderer.phase, which the
 * line and fill drawing then read.
 */
package app.chart.render;

import android.animation.ValueAnimator;

public class PhaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LineRenderer lineRenderer;

    public PhaseUpdateListener(LineRenderer lineRenderer) {
        this.lineRenderer = lineRenderer;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        float fraction = (Float) valueAnimator.getAnimatedValue();
        LineRenderer.setPhase(lineRenderer, fraction);
    }
}
