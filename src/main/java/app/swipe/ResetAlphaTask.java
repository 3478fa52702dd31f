package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;
import com.kuaishou.athena.widget.swipe.SwipeType;

/**
 * Hides the background image and the cover view, then reports the swipe-down as ended.
 */
public class ResetAlphaTask implements Runnable {
    public final SwipeDownMovement.ExitAnimator owner;

    public ResetAlphaTask(SwipeDownMovement.ExitAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Either view may be absent, so each is null-checked on its own.
        if (this.owner.movement.backgroundImage != null) {
            this.owner.movement.backgroundImage.setAlpha(0.0f);
        }
        if (this.owner.movement.coverView != null) {
            this.owner.movement.coverView.setAlpha(0.0f);
        }
        if (this.owner.movement.swipeListener != null) {
            this.owner.movement.swipeListener.onSwipeEnd(SwipeType.DOWN);
        }
    }
}
