package com.kuaishou.athena.widget.text;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.widget.text.watcher.NumberAnimEndListener;
import app.widget.text.watcher.NumberAnimUpdateListener;

/**
 * A TextView that counts a number up (or down) to its new value, with a prefix and suffix around
 * it, keeping the decimals of the numbers given.
 */
public class NumberAnimTextView extends AppCompatTextView {

    public interface EndListener {
        void onComplete();
    }

    public static final long DEFAULT_DURATION = 1000;

    public String prefix = "";
    public String suffix = "";
    public long duration = DEFAULT_DURATION;
    public int scale;
    public EndListener endCallback;
    public ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndCallback(EndListener endCallback) {
        this.endCallback = endCallback;
    }

    /** Shows the number at once, without counting. */
    public void setNumber(String number) {
        setNumberString(number, number);
    }

    /** Counts from one number to the other; text that is not a number is shown as it is. */
    public void setNumberString(String from, String to) {
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal start;
        BigDecimal end;
        try {
            start = new BigDecimal(from);
            end = new BigDecimal(to);
        } catch (RuntimeException e) {
            setText(prefix + to + suffix);
            return;
        }
        scale = Math.max(start.scale(), end.scale());
        if (start.compareTo(end) == 0 || duration <= 0) {
            setText(prefix + formatValue(this, end) + suffix);
            return;
        }
        animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberAnimUpdateListener(this));
        animator.addListener(new NumberAnimEndListener(this));
        animator.start();
    }

    public static String getPrefix(NumberAnimTextView view) {
        return view.prefix;
    }

    public static String getSuffix(NumberAnimTextView view) {
        return view.suffix;
    }

    public static EndListener getEndCallback(NumberAnimTextView view) {
        return view.endCallback;
    }

    /** The value with the decimals of the numbers being counted. */
    public static String formatValue(NumberAnimTextView view, BigDecimal value) {
        return value.setScale(view.scale, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public static class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {
        @Override
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(Float.toString(fraction))));
        }
    }
}
