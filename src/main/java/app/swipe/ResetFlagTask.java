/*
 * Runnable that sets the down-swipe movement's swipeBlocked flag back to false when run and
 * touches nothing else.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class ResetFlagTask implements Runnable {
    public final SwipeDownMovement movement;

    public ResetFlagTask(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public void run() {
        this.movement.swipeBlocked = false;
    }
}
