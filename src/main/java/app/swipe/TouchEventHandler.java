/*
 * Two-stage touch contract: decide whether to intercept a gesture, then consume its events.
 */
package app.swipe;

import android.view.MotionEvent;

public interface TouchEventHandler {

    boolean onInterceptTouchEvent(MotionEvent ev);

    boolean onTouchEvent(MotionEvent ev);
}
