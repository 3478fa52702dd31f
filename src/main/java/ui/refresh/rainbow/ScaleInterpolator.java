package ui.refresh.rainbow;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The ease-in-out curve the rainbow spinner scales its circles with.
 */
public final class ScaleInterpolator implements Interpolator {
    public static final ScaleInterpolator INSTANCE = new ScaleInterpolator();

    private final Interpolator curve = new FastOutSlowInInterpolator();

    private ScaleInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
