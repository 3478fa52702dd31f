/*
 * Double-tap zoom toggle for a zoomable image, centred on the tap point.
 */
package app.chat.message.photo;

import android.view.MotionEvent;

import app.gesture.AttacherGestureListener;
import app.gesture.BindableImageHost;

public class PhotoDoubleTapListener extends AttacherGestureListener {
  public PhotoDoubleTapListener(BindableImageHost attacher) {
    super(attacher);
  }

  @Override
  public boolean onDoubleTap(MotionEvent ev) {
    BindableImageHost attacher = this.attacher;
    // Without an attacher, the tap is reported as not handled.
    if (attacher == null) {
      return false;
    }
    float scale = attacher.getScale();
    float x = ev.getX();
    float y = ev.getY();

    // Any scale below the maximum jumps to the maximum, and at the maximum it returns to the
    // minimum. For example, with a range of 1 to 3, scale 1.5 zooms to 3 and scale 3 zooms to 1.
    if (scale < attacher.getMaximumScale()) {
      attacher.zoomTo(attacher.getMaximumScale(), x, y,true);
    } else {
      attacher.zoomTo(attacher.getMinimumScale(), x, y,true);
    }
    return true;
  }
}
