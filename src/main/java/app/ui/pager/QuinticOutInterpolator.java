/*
 * Ease-out curve (t-1)^5+1, which starts fast and ends flat; 0.5 maps to 0.96875.
 */
package app.ui.pager;

import android.view.animation.Interpolator;

public final class QuinticOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
