/*
 * Animation listener that sets the layout's trigger percentage back to 0 when its animation ends.
 */
package ui.refresh.rainbow;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowResetListener extends RainbowRefreshLayout.BaseAnimationListener {
  public final RainbowRefreshLayout layout;

  public RainbowResetListener(RainbowRefreshLayout layout) {
    // The enclosing layout instance has to be passed to the inner superclass.
    layout.super(null);
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    RainbowRefreshLayout.setTriggerPercentage(layout, 0.0F);
  }
}
