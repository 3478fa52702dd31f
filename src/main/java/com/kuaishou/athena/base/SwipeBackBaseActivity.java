/*
 * Adds swipe-to-go-back on top of the base activity. After the base creation it attaches a
 * SwipeLayout and a swipe helper. It skips this when swiping is disabled app-wide or usesSwipeBack
 * returns false. Subclasses tune it through isSwipeEnabledByDefault and isFullScreenSwipe and may
 * override the empty swipe callbacks.
 */
package com.kuaishou.athena.base;

import android.os.Bundle;

import com.kuaishou.athena.init.module.ActivityContextInitModule;
import com.kuaishou.athena.widget.swipe.SwipeLayout;
import com.kuaishou.athena.widget.swipe.SwipeType;

import androidx.annotation.Nullable;

import app.swipe.SwipeHelper;
import app.swipe.SwipeListener;
import app.swipe.SwipeRightMovement;
import app.swipe.SwipeLayoutHelper;

public class SwipeBackBaseActivity extends BaseActivity implements SwipeListener {
  public SwipeLayout swipeLayout;
  public SwipeRightMovement swipeBackHelper;

  public void setSwipeEnabled(boolean swipeEnabled) {
    // The helper is null when swiping was never set up, and then the call does nothing.
    if (swipeBackHelper != null) {
      swipeBackHelper.setEnableFlag(swipeEnabled);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // When either check fails, swipeLayout and swipeBackHelper stay null, so callers of
    // getSwipeLayout must allow for null.
    if (!ActivityContextInitModule.activityContext.isSwipeDisabled() && usesSwipeBack()) {
      // init swipe helper
      swipeLayout = SwipeLayoutHelper.attach(this);
      swipeLayout.setDirection(SwipeLayout.Direction.LEFT);
      swipeLayout.setIgnoreEdge(false);
      // This activity is passed as the SwipeListener, so the three callbacks below receive the
      // swipe events.
      swipeBackHelper = (SwipeRightMovement) SwipeHelper.attach(this, swipeLayout, this, isSwipeEnabledByDefault(), isFullScreenSwipe());
    }
  }

  public SwipeLayout getSwipeLayout() {
    return swipeLayout;
  }

  @Override
  public void onSwipeStart(SwipeType swipeType) {
  }

  @Override
  public void onSwipeOpened(SwipeType swipeType) {
  }

  @Override
  public void onSwipeEnd(SwipeType swipeType) {
  }

  public boolean isFullScreenSwipe() {
    return false;
  }

  public boolean usesSwipeBack() {
    return true;
  }

  public boolean isSwipeEnabledByDefault() {
    return true;
  }
}
