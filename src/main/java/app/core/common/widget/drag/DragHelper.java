package app.core.common.widget.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touches into drags of a floating view: once the finger has moved past the touch slop, the
 * drag starts, each move is reported as a step (dx, dy), and lifting the finger ends it.
 */
public class DragHelper {

    public interface MoveListener {
        void onMove(float dx, float dy);
    }

    public final Runnable onDragStart;
    public final Runnable onDragEnd;
    public final MoveListener onDragMove;
    public final int touchSlop;
    public boolean touchHandled;
    public boolean dragging;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;

    public DragHelper(Context context, Runnable onDragStart, Runnable onDragEnd, MoveListener onDragMove) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragMove = onDragMove;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a child of the floating view took the current gesture. */
    public void setTouchHandled(boolean touchHandled) {
        this.touchHandled = touchHandled;
    }

    public boolean shouldIntercept(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop)) {
                    startDrag(ev);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    public boolean handleTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                        startDrag(ev);
                    }
                    return true;
                }
                float dx = ev.getRawX() - lastX;
                float dy = ev.getRawY() - lastY;
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                if (onDragMove != null) {
                    onDragMove.onMove(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (onDragEnd != null) {
                        onDragEnd.run();
                    }
                    return true;
                }
                return !touchHandled;
            default:
                return dragging;
        }
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        if (onDragStart != null) {
            onDragStart.run();
        }
    }
}
