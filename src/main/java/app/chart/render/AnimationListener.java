package app.chart.render;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the line animation of a renderer as finished when the animator ends, so the tooltips start
 * being drawn, and redraws the view once more.
 */
public class AnimationListener extends AnimatorListenerAdapter {
    public final LineRenderer lineRenderer;

    public AnimationListener(LineRenderer lineRenderer) {
        this.lineRenderer = lineRenderer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LineRenderer.setAnimationFinished(lineRenderer, true);
        lineRenderer.invalidateView(1f);
    }
}
