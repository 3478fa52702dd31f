/*
 * Animation update listener that writes each animated float into a TextView through the
 * formatter's formatLabel.
 */
package app;

import app.AnimationUtils2.TextFormatter;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final TextFormatter formatter;

    public TextUpdateListener(TextView textView, TextFormatter formatter) {
        this.textView = textView;
        this.formatter = formatter;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // A view with no context cancels the animation instead of updating its text.
        if (textView.getContext() == null) {
            animation.cancel();
            return;
        }
        if (animation.getAnimatedValue() != null) {
            try {
                // The animated value is cast to Float, so the animator must produce floats; a cast
                // or formatting error is printed and that frame's update is skipped.
                textView.setText(formatter.formatLabel(((Float) animation.getAnimatedValue())));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
