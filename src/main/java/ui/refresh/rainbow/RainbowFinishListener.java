/*
 * Animation listener that, once its animation ends, moves the layout's top offset to ten times the
 * drag distance.
 */
package ui.refresh.rainbow;

import android.view.animation.Animation;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowFinishListener extends RainbowRefreshLayout.BaseAnimationListener {
  public final RainbowRefreshLayout layout;

  public RainbowFinishListener(RainbowRefreshLayout layout) {
    // BaseAnimationListener is an inner class of RainbowRefreshLayout, so its constructor needs
    // this enclosing instance.
    layout.super(null);
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // With a drag distance of 12, the offset becomes 120.
    RainbowRefreshLayout.setOffsetTop(layout, RainbowRefreshLayout.getDragDistance(layout) * 10);
  }
}
