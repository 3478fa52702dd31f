/*
 * Animation listener that moves the layout's top offset back to 0 when its animation ends.
 */
package ui.refresh.rainbow;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowHideListener extends RainbowRefreshLayout.BaseAnimationListener {
  public final RainbowRefreshLayout layout;

  public RainbowHideListener(RainbowRefreshLayout layout) {
    // A qualified superclass call supplies the enclosing RainbowRefreshLayout that the inner
    // listener class requires.
    layout.super(null);
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Reset the offset to 0 once the animation ends
    RainbowRefreshLayout.setOffsetTop(layout, 0);
  }
}
