/*
 * Interceptor that SwipeHelper.attach builds from its disabledTouchEvent flag; it reports no
 * locks.
 */
package app.swipe;

import android.view.MotionEvent;

import com.kuaishou.athena.widget.swipe.SwipeType;

/**
 * When enabled, intercepts swipes that do not start at the screen edge.
 */
public final class SwipeFilter implements SwipeInterceptor {

    public final boolean allowed;

    public SwipeFilter(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public boolean isEdgeLocked() {
        return false;
    }

    @Override
    public boolean isSwipeLocked() {
        return false;
    }

    @Override
    public boolean shouldIntercept(boolean edge, SwipeType type, MotionEvent ev) {
        // With allowed set, a swipe whose start was not near a side edge is intercepted, so
        // SwipeRightMovement refuses to start it; with allowed unset nothing is intercepted.
        if ( allowed && !edge ) {
            return true;
        }
        return false;
    }
}
