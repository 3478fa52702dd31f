/*
 * On each animation frame, shows the animated number in the text view between its prefix and
 * suffix.
 */
package app.widget.text.watcher;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.text.NumberAnimTextView;

import java.math.BigDecimal;

public class NumberAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final NumberAnimTextView textView;

  public NumberAnimUpdateListener(NumberAnimTextView textView) {
    this.textView = textView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce BigDecimal values, or this cast throws.
    BigDecimal value = (BigDecimal) animation.getAnimatedValue();
    textView.setText(NumberAnimTextView.getPrefix(textView) + NumberAnimTextView.formatValue(textView, value) + NumberAnimTextView.getSuffix(textView));
  }
}
