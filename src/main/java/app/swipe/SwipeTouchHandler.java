/*
 * Base link in a singly linked chain of touch handlers. Each link first tries its own handleTouch
 * or interceptEvent and otherwise hands the event to next. Once a later link claims an event, the
 * earlier link disables itself until reset re-enables the whole chain. draw, computeScroll,
 * release and setTargetClass also walk the chain, and because the base hooks return false, a plain
 * instance only forwards.
 */
package app.swipe;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.kuaishou.athena.widget.swipe.SwipeLayout;

public abstract class SwipeTouchHandler implements TouchEventHandler {
    /**
     * The next link, or null at the tail.
     */
    public SwipeTouchHandler next;
    /**
     * One flag shared by the touch and intercept paths; it is cleared when a later link claims an
     * event.
     */
    public boolean enabled = true;
    public SwipeInterceptor interceptor;
    /**
     * Compared by identity in isTargetClass; defaults to SwipeLayout.
     */
    public Class<?> targetClass = SwipeLayout.class;

    /** Handles the touch; false passes it on down the chain. */
    public boolean handleTouch(MotionEvent motionEvent) {
        return false;
    }

    /** Whether to take the gesture; false passes it on down the chain. */
    public boolean interceptEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * An override that skips super stops the draw from reaching later links.
     */
    public void draw(Canvas canvas) {
        if (this.next != null) {
            this.next.draw(canvas);
        }
    }

    /** Called from the layout's computeScroll; passes on down the chain. */
    public void computeScroll() {
        if (this.next != null) {
            this.next.computeScroll();
        }
    }

    public SwipeInterceptor getInterceptor() {
        return this.interceptor;
    }

    public void setInterceptor(SwipeInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public SwipeTouchHandler getNext() {
        return this.next;
    }

    public void setNext(SwipeTouchHandler next) {
        this.next = next;
    }

    /**
     * Walks to the tail and attaches there, so order is kept; for example, a→b followed by
     * append(c) gives a→b→c.
     */
    public void append(SwipeTouchHandler nextHandler) {
        SwipeTouchHandler h = this;
        while (h.next != null) {
            h = h.next;
        }
        h.setNext(nextHandler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.enabled) {
            // A link that handles the event itself stays enabled.
            if (handleTouch(e)) {
                return true;
            }
            // When a later handler takes the event, this one turns itself off and returns true.
            // After that, events go straight on to next until reset.
            if (this.next == null || !this.next.onTouchEvent(e)) {
                return false;
            }
            this.enabled = false;
            return true;
        } else if (this.next != null) {
            return this.next.onTouchEvent(e);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Same pattern as onTouchEvent, using the same enabled flag, so a link bypassed for
        // interception is bypassed for touches as well until reset.
        if (this.enabled) {
            if (interceptEvent(e)) {
                return true;
            }
            if (this.next == null || !this.next.onInterceptTouchEvent(e)) {
                return false;
            }
            this.enabled = false;
            return true;
        } else if (this.next != null) {
            return this.next.onInterceptTouchEvent(e);
        } else {
            return false;
        }
    }

    /**
     * Re-enables this link and every link after it.
     */
    public void reset() {
        this.enabled = true;
        if (this.next != null) {
            this.next.reset();
        }
    }

    /**
     * The base release does no work of its own and only forwards.
     */
    public void release() {
        if (this.next != null) {
            this.next.release();
        }
    }

    /**
     * Exact match only, so a subclass of targetClass returns false.
     */
    public boolean isTargetClass(Class<?> cls) {
        return this.targetClass == cls;
    }

    /**
     * Sets the same class on every later link, but not on earlier ones.
     */
    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        if (this.next != null) {
            this.next.setTargetClass(targetClass);
        }
    }
}
