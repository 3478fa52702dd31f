/*
 * Replays a stored MotionEvent into a ScaleHelpView's handleMotionEvent once an animation ends.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

import com.kuaishou.athena.widget.ScaleHelpView;

public class ScaleHelpAnimatorListener extends AnimatorListenerAdapter {

  public final ScaleHelpView view;
  public final MotionEvent event;

  public ScaleHelpAnimatorListener(ScaleHelpView view, MotionEvent event) {
    this.view = view;
    this.event = event;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so the event is replayed in that case
    // too.
    view.handleMotionEvent(event);
  }
}
