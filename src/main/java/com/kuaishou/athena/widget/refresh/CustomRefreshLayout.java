/*
 * Specializes RefreshLayout2 by supplying its two pluggable parts: a ScreenDragCurve as the drag
 * curve and a CommonRefreshView as the refresh indicator view, each built new on every call of its
 * factory method.
 */
package com.kuaishou.athena.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.athena.widget.refresh.circle.CommonRefreshView;

import app.widget.refresh.anim.DragCurve;
import app.widget.refresh.anim.ScreenDragCurve;

public class CustomRefreshLayout extends RefreshLayout2 {
  public CustomRefreshLayout(Context context) {
    this(context, null);
  }

  public CustomRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public DragCurve createDragCurve() {
    return new ScreenDragCurve();
  }

  @Override
  public View createRefreshView() {
    return new CommonRefreshView(getContext(), null);
  }
}
