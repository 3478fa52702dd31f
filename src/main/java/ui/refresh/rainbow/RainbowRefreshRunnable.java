/*
 * Runnable that marks the layout as refreshing, then animates the target to the refresh offset
 * using the layout's refresh listener and refresh duration.
 */
package ui.refresh.rainbow;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowRefreshRunnable implements Runnable {
  public final RainbowRefreshLayout layout;

  public RainbowRefreshRunnable(RainbowRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    // The state is set before the move starts, so refreshing is already true while the target
    // slides into place.
    RainbowRefreshLayout.setRefreshingState(layout, true);
    RainbowRefreshLayout.setCurrentTargetOffsetTop(layout, RainbowRefreshLayout.getRefreshOffset(layout));
    // Adding padding matches the coordinates the animation uses for the view's top.
    int top = RainbowRefreshLayout.getCurrentTargetOffsetTop(layout) + layout.getPaddingTop();
    RainbowRefreshLayout.animateToPosition(layout, top, RainbowRefreshLayout.getRefreshListener(layout), RainbowRefreshLayout.getRefreshDuration(layout));
  }
}
