/*
 * Animation that slides the layout's target view toward a position between the layout's
 * animate-from and animate-to values. It applies only the difference from the view's current top
 * on each frame, and never moves the view above 0.
 */
package ui.refresh.rainbow;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.rainbow.RainbowRefreshLayout;

public class RainbowOffsetAnimation extends Animation {
  public final RainbowRefreshLayout layout;

  public RainbowOffsetAnimation(RainbowRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    int endTarget = 0;
    // When from and to are equal, endTarget stays 0, so the view heads to the very top.
    if (RainbowRefreshLayout.getAnimateFrom(layout) != RainbowRefreshLayout.getAnimateTo(layout)) {
      endTarget = RainbowRefreshLayout.getAnimateFrom(layout) + (int) ((RainbowRefreshLayout.getAnimateTo(layout) - RainbowRefreshLayout.getAnimateFrom(layout)) * interpolatedTime);
    }
    // For example, from 0 to 200 at time 0.5 gives an endTarget of 100; if the view's top is 60,
    // the offset is 40.
    int offset = endTarget - RainbowRefreshLayout.getTargetView(layout).getTop();
    int targetTop = RainbowRefreshLayout.getTargetView(layout).getTop() + offset;
    // Ensure we don't go beyond the original offset
    if (targetTop < 0) {
      // Because targetTop equals endTarget, this changes the offset to minus the current top, so a
      // negative target leaves the view at exactly 0.
      offset -= targetTop;
    }
    RainbowRefreshLayout.offsetTargetTopAndBottom(layout, offset);
  }
}
