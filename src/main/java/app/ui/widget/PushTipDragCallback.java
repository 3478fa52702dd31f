/*
 * Gesture rules for a PushTipView: swipe left or right, or up, to dismiss. Otherwise snap back.
 * While a drag runs, the view's auto-hide timer is paused. The callback shares state with the
 * view: scrollState, swipeDirection, the moved flags, the down and last touch points, and
 * dismissing. The first clamp calls move the child by 1px so a direction can be decided. Once the
 * helper goes idle, the tip is either removed or the timer is restarted.
 */
package app.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.PushTipWindow.PushTipView;

public class PushTipDragCallback extends ViewDragHelper.Callback{
    public final PushTipView tipView;
    public PushTipDragCallback(PushTipView tipView){
        super();
        this.tipView = tipView;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // tryCaptureView reads this copy to refuse a new capture until the helper is idle.
        tipView.scrollState = state;
        if (state == ViewDragHelper.STATE_DRAGGING) {
            // The auto-hide countdown stops while the user holds the tip.
            tipView.handler.removeCallbacks(tipView.hideRunnable);
            // The direction comes from the touch travel recorded by the view: dx 10, dy -4 gives
            // horizontal, and dx 2, dy -8 gives up. A mostly downward move such as dx 0, dy 8
            // leaves the direction unchanged.
            float dx = tipView.lastPoint.x - tipView.downPoint.x;
            float dy = tipView.lastPoint.y - tipView.downPoint.y;
            if (dx != 0 || dy != 0) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    tipView.swipeDirection = PushTipView.SWIPE_HORIZONTAL;
                } else if (dy < 0) {
                    tipView.swipeDirection = PushTipView.SWIPE_UP;
                }
            }
        } else if (state == ViewDragHelper.STATE_IDLE) {
            if (tipView.dismissing) {
                // After a dismiss settle finishes, removal is posted 50ms later instead of running
                // inside the helper callback.
                tipView.postDelayed(() -> tipView.detachNow(), 50);
            } else {
                // Resets the direction and horizontal flag. verticalMoved is set true, so the next
                // vertical clamp skips its 1px nudge.
                tipView.swipeDirection = PushTipView.SWIPE_NONE;
                tipView.horizontalMoved = false;
                tipView.verticalMoved = true;
                //继续运行自动退出的动画
                tipView.handler.postDelayed(tipView.hideRunnable, tipView.duration);
            }
        }
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        boolean noHorizontal = !tipView.horizontalMoved;
        tipView.horizontalMoved = true;
        if (tipView.swipeDirection == PushTipView.SWIPE_HORIZONTAL) {
            // Horizontal travel is bounded to one view width either way: with width 300, a left of
            // 450 becomes 300.
            return Math.max(-tipView.getWidth(), Math.min(tipView.getWidth(), left));
        } else if (noHorizontal && tipView.swipeDirection != PushTipView.SWIPE_UP) {
            //第一次检测是上滑还是横滑，以1px的距离用于判定滑动方向
            return child.getLeft() + 1;
        }
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        boolean noVertical = !tipView.verticalMoved;
        tipView.verticalMoved = true;
        if (tipView.swipeDirection == PushTipView.SWIPE_UP) {
            // Only upward travel is allowed, down to minus the view height; any downward top is
            // held at 0.
            return Math.max(-tipView.getHeight(), Math.min(0, top));
        } else if (noVertical && tipView.swipeDirection != PushTipView.SWIPE_HORIZONTAL) {
            //第一次检测是上滑还是横滑，以1px的距离用于判定滑动方向
            return child.getTop() - 1;
        }
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        // Nonzero ranges on both axes let either kind of movement start a drag.
        return 1;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        return 1;
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        if (tipView.swipeDirection == PushTipView.SWIPE_HORIZONTAL) {
            // Velocity is in pixels per second; passing half the width or flinging faster than 300
            // in that direction dismisses.
            if (releasedChild.getLeft() > tipView.getWidth() / 2 || xvel > 300) {
                //往右滑超过 1/2
                tipView.dismissing = true;
                tipView.dragHelper.settleCapturedViewAt(tipView.getWidth(), 0);
            } else if (releasedChild.getLeft() < -tipView.getWidth() / 2 || xvel < -300) {
                //往左滑超过 1/2
                tipView.dismissing = true;
                tipView.dragHelper.settleCapturedViewAt(-tipView.getWidth(), 0);
            }
        } else if (tipView.swipeDirection == PushTipView.SWIPE_UP) {
            if (releasedChild.getTop() < -tipView.getHeight() / 2 || yvel < -300) {
                //往上滑动超过 1/2
                tipView.dismissing = true;
                tipView.dragHelper.settleCapturedViewAt(0, -tipView.getHeight());
            }
        }

        // Any release that did not start a dismiss settles the child back to the origin.
        if (!tipView.dismissing) {
            tipView.dragHelper.settleCapturedViewAt(0, 0);
        }

        tipView.invalidate();
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        // Blocks a new capture while a settle animation is still running.
        return tipView.scrollState == ViewDragHelper.STATE_IDLE;
    }
}
