/*
 * Lets callers veto swipe starts; shouldIntercept is told whether the touch began near a side
 * edge.
 */
package app.swipe;

import android.view.MotionEvent;

import com.kuaishou.athena.widget.swipe.SwipeType;

/**
 * 滑动拦截器
 */

public interface SwipeInterceptor {

    boolean isSwipeLocked();

    boolean isEdgeLocked();

    boolean shouldIntercept(boolean onEdge, SwipeType type, MotionEvent ev);
}
