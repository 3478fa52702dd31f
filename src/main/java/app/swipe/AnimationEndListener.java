package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

/**
 * Passes the end of the fade animation on to the fader.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final SwipeDownMovement.BackgroundFader owner;

    public AnimationEndListener(SwipeDownMovement.BackgroundFader owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.onFadeFinished();
    }
}
