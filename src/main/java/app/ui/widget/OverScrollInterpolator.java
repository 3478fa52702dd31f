/*
 * Interpolator that, on each animation frame, reports the view's leftward shift to the over-scroll
 * layer as progress before applying an accelerate-decelerate curve to the timing.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.kuaishou.athena.widget.OverScrollLayer;

public class OverScrollInterpolator implements Interpolator {
    public Interpolator interpolator;
    public final OverScrollLayer layer;
    public final View view;

    public OverScrollInterpolator(OverScrollLayer layer, View view) {
        this.layer = layer;
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        // Progress is -translationX / maxOffset. For example, translationX -50 with a max offset
        // of 200 gives 0.25, and at rest it is 0.
        OverScrollLayer.setProgress(this.layer, (1.0f * (-this.view.getTranslationX())) / OverScrollLayer.getMaxOffset(this.layer));
        return this.interpolator.getInterpolation(input);
    }
}
