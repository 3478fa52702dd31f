/*
 * Animation that lowers the spinner drawer's trigger percentage linearly, from the layout's
 * starting value to 0 over its run.
 */
package ui.refresh.rainbow;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowTriggerAnimation extends Animation {
  public final RainbowRefreshLayout layout;

  public RainbowTriggerAnimation(RainbowRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // Move the trigger percentage from its starting value down to 0
    float triggerPercentage = RainbowRefreshLayout.getStartingTriggerPercentage(layout) + (0.0F - RainbowRefreshLayout.getStartingTriggerPercentage(layout)) * interpolatedTime;
    // For example, a start value of 0.8 at time 0.25 gives 0.6. Each call also clears the drawer's
    // start time and posts a redraw of the parent.
    RainbowRefreshLayout.getSpinnerDrawer(layout).setTriggerPercentage(triggerPercentage);
  }
}
