/*
 * An Animation that grows a CircleResultView's radius in proportion to its interpolated time, from
 * 0 up to the view's maximum radius.
 */
package ui.refresh.circle;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kuaishou.athena.widget.refresh.circle.CircleResultView;

public class CircleResultAnimation extends Animation {
  public final CircleResultView view;

  public CircleResultAnimation(CircleResultView circleResultView) {
    this.view = circleResultView;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // For example, interpolatedTime 0.5 with a maximum radius of 40 sets the radius to 20.
    CircleResultView.setRadius(view, CircleResultView.getMaxRadius(view) * interpolatedTime);
  }
}
