/*
 * Plays a one-off pulse on the presenter's play button, which it reaches through the layout
 * listener's owner.
 */
package app.feed.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class PlayButtonScaleRunnable implements Runnable{
    public final PlayButtonLayoutListener layoutListener;

    public PlayButtonScaleRunnable(PlayButtonLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        // Scale the play button up to 1.3x, then back down to its normal size
        AnimatorSet lureSet = new AnimatorSet();
        ObjectAnimator growX = ObjectAnimator.ofFloat(layoutListener.owner.playView, View.SCALE_X, 1.0f, 1.3f);
        growX.setDuration(200);
        ObjectAnimator growY = ObjectAnimator.ofFloat(layoutListener.owner.playView, View.SCALE_Y, 1.0f, 1.3f);
        growY.setDuration(200);
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(layoutListener.owner.playView, View.SCALE_X, 1.3f, 1.0f);
        shrinkX.setDuration(280);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(layoutListener.owner.playView, View.SCALE_Y, 1.3f, 1.0f);
        shrinkY.setDuration(280);
        // growX and growY have no predecessors, so both start at once, and the shrinks start after
        // both finish. Timeline: 0 to 200 ms grow, 200 to 480 ms shrink. Each animator states its
        // start value, so the button snaps to 1.0 at start whatever its current scale.
        lureSet.play(shrinkX).with(shrinkY).after(growX).after(growY);
        lureSet.start();
    }
}
