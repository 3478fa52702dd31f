package player.stereo;

import android.animation.ValueAnimator;

/**
 * Each frame of a fling pans by the current velocity (px/s) times the time since the last frame.
 */
public class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GestureHelper helper;
    public long lastPlayTime;

    public AnimationUpdater(GestureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long playTime = animation.getCurrentPlayTime();
        float seconds = (playTime - lastPlayTime) / 1000f;
        lastPlayTime = playTime;
        float vx = (Float) animation.getAnimatedValue("vx");
        float vy = (Float) animation.getAnimatedValue("vy");
        // a velocity in the fling direction moves the view the way a drag in that direction does
        GestureHelper.panBy(helper, -vx * seconds, -vy * seconds);
    }
}
