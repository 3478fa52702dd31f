/*
 * A GridView that measures itself tall enough to lay out every row instead of scrolling, and that
 * can refuse touches. setClickable acts as the touch switch: false makes the grid intercept every
 * touch so its children never get one, then decline it in onTouchEvent.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class UnScrollGridView extends GridView {
  public boolean touchEnabled = true;
  /**
   * True from onMeasure until the next onLayout.
   */
  public boolean measuring;

  public UnScrollGridView(Context context) {
    super(context);
  }

  public UnScrollGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isMeasuring() {
    return measuring;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return !touchEnabled || super.onInterceptTouchEvent(ev);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    measuring = false;
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measuring = true;
    // Measure with an effectively unbounded height so every row is laid out.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
        MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return touchEnabled && super.onTouchEvent(event);
  }

  @Override
  public void setClickable(boolean clickable) {
    // super is not called, so the view's own clickable flag is left as it was.
    touchEnabled = clickable;
  }
}
