/*
 * Easing curve 1 + (t - 1)^5, which starts fast and flattens toward 1; for example, t = 0 gives 0,
 * t = 0.5 gives 0.96875 and t = 1 gives 1.
 */
package app.compat;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return 1.0f + (input - 1.0f) * (input - 1.0f) * (input - 1.0f) * (input - 1.0f) * (input - 1.0f);
    }
}
