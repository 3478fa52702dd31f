/*
 * Gesture listener that marks a fling on the down-swipe movement by setting swipeRequestedOnUp,
 * which the movement can check when the finger lifts.
 */
package app.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class SwipeDownGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeDownMovement movement;

    public SwipeDownGestureListener(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.movement.swipeRequestedOnUp = true;
        // Returns the base result, which is false, so the fling is not consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
