/*
 * Singleton fed one touch stream: a gesture flagged at ACTION_DOWN keeps the flag only while the
 * pointer stays within touch slop of the down point and lifts below the speed limit, and only then
 * do listeners get the raw up coordinates. Down and up points are handed to callers as copies.
 */
package app.launch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.kuaishou.athena.KwaiApp;

import app.functional.BiCallback;

import java.util.WeakHashMap;

public class TouchTracker {
  public int touchSlop;
  public float maxFlingVelocity;
  public VelocityTracker tracker;
  public int flingThreshold = 300;
  public boolean swiping = false;
  public PointF downPoint = new PointF();
  public PointF upPoint = new PointF();
  /**
   * Callbacks are weak keys, so one with no other strong reference can be collected and stop being
   * called; the mapped value is not read.
   */
  public WeakHashMap<BiCallback<Float,Float>, TouchTracker> listeners = new WeakHashMap<>();

  private TouchTracker() {
    ViewConfiguration configuration = ViewConfiguration.get(KwaiApp.theApp);
    touchSlop = configuration.getScaledTouchSlop();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
  }

  private void notifyListeners(float x, float y) {
    for (BiCallback<Float, Float> listener : listeners.keySet()) {
      listener.accept(x, y);
    }
  }


  /**
   * The holder class is initialised on the first getInstance, and the constructor reads
   * ViewConfiguration from the application object at that moment.
   */
  public static class InstanceHolder {
    public static final TouchTracker tracker = new TouchTracker();
  }

  public static TouchTracker getInstance() {
    return InstanceHolder.tracker;
  }

  public boolean isSwiping() {
    return swiping;
  }

  public PointF getDownPoint() {
    return new PointF(downPoint.x, downPoint.y);
  }

  public PointF getUpPoint() {
    return new PointF(upPoint.x, upPoint.y);
  }

  public void onTouchEvent(boolean swiping, MotionEvent event) {
    // Obtained lazily and recycled on UP or CANCEL, so each gesture starts with a fresh tracker.
    if (tracker == null) {
      tracker = VelocityTracker.obtain();
    }
    tracker.addMovement(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downPoint.set(event.getRawX(), event.getRawY());
        this.swiping = swiping;
        break;
      case MotionEvent.ACTION_MOVE:
        if (Math.hypot(event.getRawX() - downPoint.x, event.getRawY() - downPoint.y) > touchSlop) {
          this.swiping = false;
        }
        break;
      case MotionEvent.ACTION_UP:
        tracker.computeCurrentVelocity(1000, maxFlingVelocity);
        upPoint.set(event.getRawX(), event.getRawY());
        // Speed is in pixels per second from computeCurrentVelocity(1000); e.g. (100, 100) gives
        // about 141 < 300 and notifies, while (200, 250) gives about 320 and clears the flag.
        if (this.swiping && Math.hypot(tracker.getXVelocity(), tracker.getYVelocity()) < flingThreshold) {
          notifyListeners(event.getRawX(), event.getRawY());
        } else {
          this.swiping = false;
        }
        if (tracker != null) {
          tracker.recycle();
          tracker = null;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        this.swiping = false;
        if (tracker != null) {
          tracker.recycle();
          tracker = null;
        }
        break;
    }
  }

  /**
   * (-1, -1) means the last gesture was not kept as a swipe; the flag survives a notified UP until
   * the next DOWN or CANCEL.
   */
  public PointF getSwipeEndPoint() {
    if (this.swiping) {
      return new PointF(upPoint.x, upPoint.y);
    } else {
      return new PointF(-1, -1);
    }
  }

  public void addListener(BiCallback<Float,Float> listener) {
    listeners.put(listener, this);
  }
}
