/*
 * Lets a nested list keep drags that run along its own orientation and hand drags along the other
 * axis to its parent. On each down event it stores where the touch started. On each move it
 * compares the total distance moved on each axis and sets the parent's disallow-intercept flag to
 * match. It then defers to the base class, so its own interception is unchanged.
 */
package com.kuaishou.athena.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerView extends RecyclerView {

  /**
   * Touch-down point in view pixels, truncated to int. Moves are measured from this point, not
   * from the previous move.
   */
  public int downX;
  public int downY;

  /**
   * Either LinearLayoutManager.HORIZONTAL or VERTICAL. Any value other than HORIZONTAL is handled
   * as vertical.
   */
  public int orientation = LinearLayoutManager.HORIZONTAL;

  public ChildRecyclerView(@NonNull Context context) {
    super(context);
  }

  public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, R.attr.recyclerViewStyle);
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Example: for a horizontal list, a move of 30 px in x and 10 px in y makes moveX the
        // larger, so the parent is blocked. A tie counts as the other axis and leaves the parent
        // free.
        int moveX = Math.abs((int) (ev.getX() - downX));
        int moveY = Math.abs((int) (ev.getY() - downY));
        if (orientation == LinearLayoutManager.HORIZONTAL) {
          // 横向滑动
          if (moveX > moveY) {
            // 不允许父类拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
          } else {
            // 允许父View拦截事件, 自身不会响应
            getParent().requestDisallowInterceptTouchEvent(false);
          }
        } else {
          // 纵向滑动
          if (moveY > moveX) {
            // 不允许父类拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
          } else {
            // 允许父View拦截事件, 自身不会响应
            getParent().requestDisallowInterceptTouchEvent(false);
          }
        }

        break;
    }
    // Only the parent's flag changes here; the return value is still the base class's.
    return super.onInterceptTouchEvent(ev);
  }
}
