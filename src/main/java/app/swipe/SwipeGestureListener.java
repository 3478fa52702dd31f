/*
 * Marks the bound SwipeRightMovement as flung whenever the gesture detector reports a fling, so
 * its release step decides by the last movement direction; the default fling result is still
 * returned.
 */
package app.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeRightMovement movement;

    public SwipeGestureListener(SwipeRightMovement movement) {
        this.movement = movement;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        SwipeRightMovement.setWasFlung(movement, true);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
