package app.swipe.dismiss;

import android.view.View;
import android.view.ViewParent;

import com.kuaishou.athena.widget.snackbar.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drag callback that lets the child be dragged horizontally only, fades it as it moves right, and
 * settles it off-screen or back to where the drag began.
 */
public class DismissDragCallback extends ViewDragHelper.Callback {
  public static final int INVALID_POINTER_ID = -1;

  /**
   * Holds the pointer of the current drag; -1 means no drag is active, so a second pointer cannot
   * capture the child mid-drag.
   */
  public int mActivePointerId = INVALID_POINTER_ID;
  public int initialLeft;
  public final SwipeDismissBehavior behavior;

  public DismissDragCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    return mActivePointerId == INVALID_POINTER_ID && behavior.canSwipeDismiss(child);
  }

  @Override
  public void onViewCaptured(View capturedChild, int activePointerId) {
    mActivePointerId = activePointerId;
    // Every range, threshold and alpha step is measured from this left edge, recorded when the
    // child is captured.
    initialLeft = capturedChild.getLeft();
    ViewParent parent = capturedChild.getParent();
    if (parent != null) {
      // Stops ancestors from stealing the gesture once the drag has begun.
      parent.requestDisallowInterceptTouchEvent(true);
    }
  }

  @Override
  public int clampViewPositionHorizontal(View child, int left, int dx) {
    final int min;
    final int max;

    // Layout direction 1 is right-to-left
    final boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;

    // Horizontal travel is one child width either way from initialLeft; e.g. initialLeft 0 and
    // width 300 gives a range of -300 to 300.
    if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
      // Allow swiping in either direction
      min = initialLeft - child.getWidth();
      max = initialLeft + child.getWidth();
    } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
      if (isRtl) {
        // Only allow swiping to the left
        min = initialLeft - child.getWidth();
        max = initialLeft;
      } else {
        // Only allow swiping to the right
        min = initialLeft;
        max = initialLeft + child.getWidth();
      }
    } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
      if (isRtl) {
        // Only allow swiping to the right
        min = initialLeft;
        max = initialLeft + child.getWidth();
      } else {
        // Only allow swiping to the left
        min = initialLeft - child.getWidth();
        max = initialLeft;
      }
    } else {
      // Any other direction value allows swiping both ways
      min = initialLeft - child.getWidth();
      max = initialLeft + child.getWidth();
    }

    return SwipeDismissBehavior.clamp(min, left, max);
  }

  @Override
  public int clampViewPositionVertical(View child, int top, int dy) {
    // Returning the current top keeps the child from moving vertically.
    return child.getTop();
  }

  private boolean canDismiss(View child, float xvel) {
    // A release with horizontal velocity is judged by direction; a release at rest is judged by
    // distance.
    if (xvel != 0) {
      final boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
      if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
        // Check if we've been flung regardless of direction
        return true;
      } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        // Check if swiping towards the right
        return isRtl ? xvel < 0.f : xvel > 0.f;
      } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        // Check if swiping towards the left
        return isRtl ? xvel > 0.f : xvel < 0.f;
      }
    } else {
      final int distance = child.getLeft() - initialLeft;
      // E.g. width 300 and ratio 0.5 gives a threshold of 150 px in either direction.
      final int thresholdDistance = Math.round(child.getWidth() * behavior.dragDismissThreshold);
      return Math.abs(distance) >= thresholdDistance;
    }

    // Reached only when velocity is nonzero and swipeDirection matches none of the three known
    // values.
    return false;
  }

  @Override
  public void onViewReleased(View child, float xvel, float yvel) {
    final boolean isDismissing;
    final int left;
    // Cleared before settling so a new drag can capture the child straight away.
    mActivePointerId = INVALID_POINTER_ID;
    final int childWidth = child.getWidth();
    if (canDismiss(child, xvel)) {
      isDismissing = true;
      // A dismiss always settles the child a full width off, on whichever side it currently sits.
      left = child.getLeft() < initialLeft ? initialLeft - childWidth : initialLeft + childWidth;
    } else {
      // Else, reset back to the original left.
      isDismissing = false;
      left = initialLeft;
    }
    // While settling continues, the runnable keeps advancing it; the listener is told directly
    // only when nothing is left to settle.
    if (behavior.viewDragHelper.settleCapturedViewAt(left, child.getTop())) {
      ViewCompat.postOnAnimation(child, behavior.new DismissRunnable(child, isDismissing));
    } else if (isDismissing) {
      // If the view isn't being settled and is being dismissed, call the
      // listener's onDismiss method
      if (behavior.listener != null) {
        behavior.listener.onDismiss(child);
      }
    }
  }

  @Override
  public int getViewHorizontalDragRange(View child) {
    return child.getWidth();
  }

  @Override
  public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
    // As the view moves, we update it's alpha value
    float startAlphaSwipeDistance = initialLeft + child.getWidth() * behavior.alphaStartDistance;
    // E.g. initialLeft 0, width 300, ratios 0.1 and 0.6 give an opaque start at 30 and full
    // transparency at 330... more exactly at 180.
    float endAlphaSwipeDistance = initialLeft + child.getWidth() * behavior.alphaEndDistance;
    // Only rightward movement fades the child; any left at or below the start stays fully opaque.
    if (left <= startAlphaSwipeDistance) {
      child.setAlpha(1f);
    } else if (left >= endAlphaSwipeDistance) {
      child.setAlpha(0f);
    } else {
      // We're between the start and end distances
      final float distance =
          SwipeDismissBehavior.computeFraction(startAlphaSwipeDistance, endAlphaSwipeDistance, left);
      child.setAlpha(SwipeDismissBehavior.clampFloat(0f, 1f - distance, 1f));
    }
  }

  @Override
  public void onViewDragStateChanged(int state) {
        if (behavior.listener != null) {
            behavior.listener.onDragStateChanged(state);
        }
    }
}
