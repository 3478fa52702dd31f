/*
 * Tells the spring-back owner its fade is over when the animator finishes; onAnimationEnd also
 * fires after cancel(), so a cancelled fade reports finished too.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final SwipeDownMovement.SpringBack owner;

    public AnimationEndListener(SwipeDownMovement.SpringBack owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.onFadeFinished();
    }
}
