/*
 * A LinearLayout whose child can be dragged vertically through a ViewDragHelper. The helper's
 * VerticalDragCallback reads and writes this layout's state through the static accessors. For each
 * event, the touch methods decide whether the helper sees it: an intercept filter can veto
 * interception, a touch filter can claim the event, and then scroll mode and drag direction
 * decide. A nonzero lockState bypasses the filters and suspends layout. The slide-out methods
 * start a settle off screen, and computeScroll advances it frame by frame.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.VerticalDragCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VerticalDragLinearLayout extends LinearLayout {
  public static final float MAX_SPEED = 2000f;
  public static final String TAG = "VerticalDragLinearLayout";
  public DragListener listener;
  public boolean animating;
  public ViewDragHelper dragHelper;
  /**
   * 0 means unlocked, so filters apply and layout runs. Any other value skips layout passes, so a
   * layout cannot move a dragged child back.
   */
  public int lockState = 0;
  /**
   * Holds a DragMode value. The default of 3 matches neither branch in the filter checks, so
   * events the touch filter claims are left to the child.
   */
  public int scrollMode = 3;
  public boolean upEnabled = false;
  public boolean downEnabled = true;
  /**
   * A value of -1 means there is no previous event. onTouchEvent resets it on ACTION_UP so the
   * next gesture starts fresh.
   */
  public float lastY = -1;
  public boolean hasHeader;
  public boolean draggingDown;
  public InterceptFilter interceptFilter;
  public TouchFilter touchFilter;

  public VerticalDragLinearLayout(Context context) {
    super(context);
    init();
  }

  public VerticalDragLinearLayout(Context context, AttributeSet attr) {
    super(context, attr);
    init();
  }

  public VerticalDragLinearLayout(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    init();
  }

  // Accessors used by the drag callback.
  public static DragListener getDragListener(VerticalDragLinearLayout layout) {
    return layout.listener;
  }

  public static int setLockState(VerticalDragLinearLayout layout, int state) {
    layout.lockState = state;
    return state;
  }

  public static boolean isAnimating(VerticalDragLinearLayout layout) {
    return layout.animating;
  }

  public static boolean setAnimating(VerticalDragLinearLayout layout, boolean animating) {
    layout.animating = animating;
    return animating;
  }

  public static boolean isDownEnabled(VerticalDragLinearLayout layout) {
    return layout.downEnabled;
  }

  public static boolean isUpEnabled(VerticalDragLinearLayout layout) {
    return layout.upEnabled;
  }

  public static boolean isHeaderEnabled(VerticalDragLinearLayout layout) {
    return layout.hasHeader;
  }

  public static ViewDragHelper getDragHelper(VerticalDragLinearLayout layout) {
    return layout.dragHelper;
  }

  public static void startSlideOutBottom(VerticalDragLinearLayout layout, View view) {
    layout.slideOutBottom(view);
  }

  public static void startSlideOutTop(VerticalDragLinearLayout layout, View view) {
    layout.slideOutTop(view);
  }

  private void init() {
    dragHelper = ViewDragHelper.create(this, 1.0f, new VerticalDragCallback(this));
  }

  /**
   * ViewDragHelper allows settleCapturedViewAt only during the callback's onViewReleased. The
   * listener is told the view's top as it stands when the settle starts, because computeScroll
   * carries out the rest of the motion afterwards.
   */
  private void slideOutBottom(@NonNull View view) {
    animating = true;
    dragHelper.settleCapturedViewAt(view.getLeft(), getHeight());
    if (listener != null) {
      listener.onPositionChanged(view.getTop() > 0);
    }
  }

  private void slideOutTop(@NonNull View view) {
    animating = true;
    // A target top of minus the screen height puts any view no taller than the screen fully above
    // the layout. onClosed fires as soon as the settle starts.
    dragHelper.settleCapturedViewAt(view.getLeft(), -KwaiApp.getScreenHeight());
    if (listener != null) {
      listener.onClosed();
    }
  }

  @Override
  public void computeScroll() {
    // The redraw is repeated while continueSettling reports motion, so each frame moves the view
    // one step further.
    if (dragHelper.continueSettling(true)) {
      invalidate();
    }
  }

  public View getContentView() {
    if (getChildCount() == 0) {
      return null;
    }
    // The cast requires the first child to be a ViewGroup. Its child 0 is the content, or child 1
    // when a header is enabled.
    ViewGroup containerView = (ViewGroup) getChildAt(0);
    if (containerView == null) {
      return null;
    }
    return containerView.getChildAt(hasHeader ? 1 : 0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // A veto returns before lastY and draggingDown are updated.
    if (interceptFilter != null && !interceptFilter.canIntercept()) {
      return false;
    }
    if (lastY == -1) {
      // The first event seeds lastY, so draggingDown starts as false.
      lastY = ev.getY();
    }
    // For example, lastY 300 and y 320 give +20, which sets draggingDown to true.
    draggingDown = ev.getY() - lastY > 0;
    lastY = ev.getY();
    if (lockState == 0) {
      // If the filter declines the event, the helper decides. If the filter claims it and there is
      // no listener, control falls through to the helper at the end.
      if (touchFilter != null) {
        if (!touchFilter.handleTouch(ev)) {
          return dragHelper.shouldInterceptTouchEvent(ev);
        } else if (listener != null) {
          // ACTION_DOWN always reaches the helper in these modes, so it records where the gesture
          // started.
          if ((scrollMode == DragMode.MODE_SECOND || scrollMode == DragMode.MODE_FIRST) && ev.getAction() == MotionEvent.ACTION_DOWN) {
            return dragHelper.shouldInterceptTouchEvent(ev);
          } else if (scrollMode == DragMode.MODE_SECOND && !draggingDown || scrollMode == DragMode.MODE_FIRST && draggingDown) {
            return dragHelper.shouldInterceptTouchEvent(ev);
          }
          return false;
        }
      }
    }
    return dragHelper.shouldInterceptTouchEvent(ev);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (lockState == 0) {
      super.onLayout(changed, l, t, r, b);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Tracks direction the same way as interception, but without the ACTION_DOWN case.
    if (lastY == -1) {
      lastY = event.getY();
    }
    draggingDown = event.getY() - lastY > 0;
    lastY = event.getY();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      lastY = -1;
    }
    if (lockState == 0) {
      if (touchFilter != null) {
        if (!touchFilter.handleTouch(event)) {
          dragHelper.processTouchEvent(event);
          return true;
        } else if (listener != null) {
          // Returns false only when the filter claims the event, a listener is set, and the mode
          // and direction do not match; every other path feeds the helper and consumes the event.
          if (scrollMode == DragMode.MODE_SECOND && !draggingDown || scrollMode == DragMode.MODE_FIRST && draggingDown) {
            dragHelper.processTouchEvent(event);
            return true;
          }
          return false;
        }
      }
    }
    dragHelper.processTouchEvent(event);
    return true;
  }

  public void setHeaderEnabled() {
    hasHeader = true;
  }

  public void setDownEnable(boolean enable) {
    downEnabled = enable;
  }

  public void setDragListener(DragListener dragListener) {
    listener = dragListener;
  }

  public void setInterceptListener(InterceptFilter filter) {
    interceptFilter = filter;
  }

  /**
   * Takes a DragMode value.
   */
  public void setRvState(int drag_mode) {
    scrollMode = drag_mode;
  }

  public void setTouchListener(VerticalDragLinearLayout.TouchFilter filter) {
    touchFilter = filter;
  }

  public void setUpEnable(boolean enable) {
    upEnabled = enable;
  }

  /**
   * Values for scrollMode. Only MODE_FIRST and MODE_SECOND are tested in the touch code.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface DragMode {
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;
  }

  /**
   * Of these callbacks, this class itself calls only onPositionChanged and onClosed.
   */
  public interface DragListener {
    void onClosed();

    void onOpened();

    void onDragEnd(boolean toEnd);

    void onDragReset();

    void onPositionChanged(boolean bottom);
  }

  public interface InterceptFilter {
    /**
     * Returning false stops interception entirely for that event.
     */
    boolean canIntercept();
  }

  public interface TouchFilter {
    /**
     * Returning true claims the event, which hands the decision to scrollMode and drag direction.
     */
    boolean handleTouch(MotionEvent ev);
  }
}
