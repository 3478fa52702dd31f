/*
 * Banner click handler: it logs the click, cancels any running show animation, starts a refresh
 * and expands the app bar.
 */
package app.subscribe.ui;

import android.view.View;

import app.log3.TaskEvent;

/** Refresh new item page after click refresh button. */
public class RefreshClickListener implements View.OnClickListener {
  public final SubscribeFragment fragment;

  public RefreshClickListener(SubscribeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    TaskEvent.sendTask("REFRESH_NEW_ITEM");

    if (SubscribeFragment.getShowAnimator(this.fragment) != null) {
      // Cancelling fires FadeInAnimatorListener.onAnimationCancel, which leaves the banner opaque
      // before the hide that follows the status change.
      SubscribeFragment.getShowAnimator(this.fragment).cancel();
    }
    fragment.setRefreshing(true);
    SubscribeFragment.getAppBarLayout(this.fragment).setExpanded(true);
  }
}
