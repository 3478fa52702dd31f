/*
 * Measures a RecyclerView to the full height of its content and can switch off all its touch
 * handling. onMeasure replaces the height constraint, and the measuring flag stays set from
 * measurement until the next layout. touchEnabled is driven through setClickable and controls both
 * touch callbacks.
 */
package com.kuaishou.athena.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

  /**
   * True from onMeasure until the following onLayout.
   */
  public boolean measuring;

  public boolean touchEnabled = true;

  public NoScrollRecyclerView(Context context) {
    super(context);
  }

  public NoScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.recyclerViewStyle);
  }

  public boolean isMeasuring() {
    return measuring;
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    measuring = true;
    // MAX_VALUE >> 2 fits in the 30-bit size field of a MeasureSpec. With AT_MOST this lets the
    // list grow to its content height instead of the parent's limit.
    heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthSpec, heightSpec);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    measuring = false;
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // When disabled, every event is intercepted, so child items receive no touches.
    return !touchEnabled || super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // When disabled, false is returned, so the event goes back up to the parent.
    return touchEnabled && super.onTouchEvent(e);
  }

  @Override
  public void setClickable(boolean clickable) {
    // The base implementation is not called, so this only toggles touch handling.
    touchEnabled = clickable;
  }
}
