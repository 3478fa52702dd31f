/*
 * Calls the text view's end callback, if one is set, when its number animation ends.
 */
package app.widget.text.watcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.widget.text.NumberAnimTextView;

public class NumberAnimEndListener extends AnimatorListenerAdapter {
  public final NumberAnimTextView textView;

  public NumberAnimEndListener(NumberAnimTextView textView) {
    this.textView = textView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // The platform also reports end after a cancel, so a cancelled run completes too.
    if (NumberAnimTextView.getEndCallback(textView) != null) {
      NumberAnimTextView.getEndCallback(textView).onComplete();
    }
  }
}
