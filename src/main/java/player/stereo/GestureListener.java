package player.stereo;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * One-finger drags pan the view; a fling keeps panning and slows down. Pinches are handled by
 * GestureHelper itself.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHelper helper;

    public GestureListener(GestureHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (helper.pointerState == GestureHelper.STATE_NONE) {
            GestureHelper.panBy(helper, distanceX, distanceY);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (helper.pointerState == GestureHelper.STATE_NONE) {
            GestureHelper.fling(helper, velocityX, velocityY);
        }
        return true;
    }
}
