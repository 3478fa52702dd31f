package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on a zoomable image: a single tap goes to the host's view tap listener; a double tap zooms
 * in to the middle scale, then to the maximum, then back out.
 */
public class AttacherGestureListener implements GestureDetector.OnDoubleTapListener {
    public BindableImageHost attacher;

    public AttacherGestureListener(BindableImageHost attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null || attacher.getTargetView() == null) {
            return false;
        }
        if (attacher.viewTapListener != null) {
            attacher.viewTapListener.onViewTap(attacher.getTargetView(), e.getX(), e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null) {
            return false;
        }
        float scale = attacher.getScale();
        float x = e.getX();
        float y = e.getY();
        if (scale < attacher.getMediumScale()) {
            attacher.zoomTo(attacher.getMediumScale(), x, y, true);
        } else if (scale < attacher.getMaximumScale()) {
            attacher.zoomTo(attacher.getMaximumScale(), x, y, true);
        } else {
            attacher.zoomTo(attacher.getMinimumScale(), x, y, true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
