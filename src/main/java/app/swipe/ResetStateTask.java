/*
 * Runnable that clears both swipeBlocked and fadeFinished on the down-swipe movement in one step,
 * so the two flags return to false together.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class ResetStateTask implements Runnable {
    public final SwipeDownMovement movement;

    public ResetStateTask(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public void run() {
        this.movement.swipeBlocked = false;
        this.movement.fadeFinished = false;
    }
}
