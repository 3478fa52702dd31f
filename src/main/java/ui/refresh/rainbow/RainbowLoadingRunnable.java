/*
 * Runnable that moves the layout's target past the refresh position, to the refresh offset plus
 * ten drag distances, and notifies the layout's finish listener when that animation ends.
 */
package ui.refresh.rainbow;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowLoadingRunnable implements Runnable {
  public final RainbowRefreshLayout layout;

  public RainbowLoadingRunnable(RainbowRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    // With a refresh offset of 100 and a drag distance of 12, the target offset becomes 220.
    RainbowRefreshLayout.setCurrentTargetOffsetTop(layout, RainbowRefreshLayout.getRefreshOffset(layout) + 10 * RainbowRefreshLayout.getDragDistance(layout));
    // Padding is added so that the animation's end position is measured in the same space as the
    // view's top.
    int top = RainbowRefreshLayout.getCurrentTargetOffsetTop(layout) + layout.getPaddingTop();
    RainbowRefreshLayout.animateToPosition(layout, top, RainbowRefreshLayout.getFinishListener(layout), RainbowRefreshLayout.getAnimationDuration(layout));
  }
}
