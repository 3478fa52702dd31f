/*
 * Runnable that begins a refresh. It marks the layout as refreshing. If the layout has a spinner
 * drawer, it also plays the layout's start animation from the current trigger percentage. It then
 * animates the target to the refresh offset and notifies the refresh listener.
 */
package ui.refresh.rainbow;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowStartRunnable implements Runnable {
  public final RainbowRefreshLayout layout;

  public RainbowStartRunnable(RainbowRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    RainbowRefreshLayout.setRefreshingState(layout, true);
    // Without a spinner drawer, the start animation is skipped, but the target still moves to the
    // refresh position.
    if (RainbowRefreshLayout.getSpinnerDrawer(layout) != null) {
      // RainbowTriggerAnimation reads this value as the point it interpolates down from.
      RainbowRefreshLayout.setStartingTriggerPercentage(layout, RainbowRefreshLayout.getTriggerPercentage(layout));
      RainbowRefreshLayout.getStartAnimation(layout).setDuration(RainbowRefreshLayout.getAnimationDuration(layout));
      RainbowRefreshLayout.getStartAnimation(layout).setAnimationListener(RainbowRefreshLayout.getStartAnimationListener(layout));
      // Resetting lets the same Animation object play again from the beginning after an earlier
      // run.
      RainbowRefreshLayout.getStartAnimation(layout).reset();
      RainbowRefreshLayout.getStartAnimation(layout).setInterpolator(RainbowRefreshLayout.getStartInterpolator(layout));
      layout.startAnimation(RainbowRefreshLayout.getStartAnimation(layout));
    }
    // The offset is set before animateToPosition, which reads it back to compute the end position.
    RainbowRefreshLayout.setCurrentTargetOffsetTop(layout, RainbowRefreshLayout.getRefreshOffset(layout));
    int top = RainbowRefreshLayout.getCurrentTargetOffsetTop(layout) + layout.getPaddingTop();
    RainbowRefreshLayout.animateToPosition(layout, top, RainbowRefreshLayout.getRefreshListener(layout), RainbowRefreshLayout.getAnimationDuration(layout));
  }
}
