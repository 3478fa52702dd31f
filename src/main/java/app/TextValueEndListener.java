/*
 * Animator listener that, when a counting animation ends, writes the formatted target value into a
 * TextView, so the text shows the target even if the last frame stopped short of it. It keeps the
 * view, formatter and target value it is given, and it ignores the start, cancel and repeat
 * events.
 */
package app;

import app.AnimationUtils2.TextFormatter;

import android.animation.Animator;
import android.widget.TextView;

/**
 * Class to listen on value animator animate text.
 */
public final class TextValueEndListener implements Animator.AnimatorListener {
  public final TextView textView;
  public final AnimationUtils2.TextFormatter textFormatter;
  public final long endValue;

  public TextValueEndListener(TextView textView, AnimationUtils2.TextFormatter textFormatter, long endValue) {
    this.textView = textView;
    this.textFormatter = textFormatter;
    this.endValue = endValue;
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // A view with no context is treated as unusable, so the animator is cancelled and no text is
    // written.
    if (this.textView.getContext() == null) {
      animator.cancel();
      return;
    }
    // Any exception from the formatter or from setText is printed and swallowed, so it does not
    // propagate out of the animator's end callback.
    try {
      // endValue is a long but formatText takes a float, so the value is converted to float here.
      this.textView.setText(this.textFormatter.formatText(this.endValue));
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }
}
