/*
 * SwipeRightMovement fires onSwipeOpened on drag start, onSwipeEnd when opened, onSwipeStart when
 * restored.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeType;

public interface SwipeListener {

    void onSwipeStart(SwipeType type);

    void onSwipeOpened(SwipeType type);

    void onSwipeEnd(SwipeType type);
}
