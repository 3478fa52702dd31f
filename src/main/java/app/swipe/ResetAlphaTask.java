/*
 * Runnable that hides a down-swipe movement's background image by setting its alpha to 0, then
 * reports the end of a DOWN swipe to the movement's listener.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;
import com.kuaishou.athena.widget.swipe.SwipeType;

public class ResetAlphaTask implements Runnable {
    public final SwipeDownMovement owner;

    public ResetAlphaTask(SwipeDownMovement owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each step is skipped on its own when its target is null.
        if (this.owner.backgroundImage != null) {
            this.owner.backgroundImage.setAlpha(0.0f);
        }
        if (this.owner.swipeListener != null) {
            this.owner.swipeListener.onSwipeEnd(SwipeType.DOWN);
        }
    }
}
