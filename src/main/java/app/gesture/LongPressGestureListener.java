/*
 * Forwards a detected long press to the host's long-click listener, passing the host's target
 * view, and does nothing when the host has no listener set.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

  public final BindableImageHost host;

  public LongPressGestureListener(BindableImageHost host) {
    this.host = host;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    if (BindableImageHost.getLongClickListener(host) != null) {
      BindableImageHost.getLongClickListener(host).onLongClick(host.getTargetView());
    }
  }
}
