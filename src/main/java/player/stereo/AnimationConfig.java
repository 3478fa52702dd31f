package player.stereo;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * How a fling slows down: its length and its easing.
 */
public class AnimationConfig {
    public long duration = 400L;
    public TimeInterpolator interpolator = new DecelerateInterpolator();

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}
