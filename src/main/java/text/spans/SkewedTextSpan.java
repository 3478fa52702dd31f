/*
 * Draws a run of text slanted sideways by setting the paint's text skew only for the length of
 * each measure or draw call, then restoring the caller's previous skew. getSize measures the
 * skewed glyph bounds into the public bounds field and reports their width as the span's advance.
 * When the span covers the whole text, it also copies the top and bottom of those bounds into the
 * font metrics.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IntRange;

public class SkewedTextSpan extends ReplacementSpan {

    /**
     * On Android paints, a negative skew leans glyph tops to the right, like oblique text.
     */
    public static final float DEFAULT_SKEW_X = -0.25f;
    public Rect bounds = new Rect();
    public float skewX = DEFAULT_SKEW_X;

    public SkewedTextSpan() {
        this(DEFAULT_SKEW_X);
    }

    public SkewedTextSpan(float skewX) {
        super();
        this.skewX = skewX;
    }

    /**
     * Reads bounds, so it must run after measureTextBounds has filled them for the same range.
     */
    private void applyFontMetrics(
            final CharSequence text,
            @IntRange(from = 0) final int start,
            @IntRange(from = 0) final int end,
            @Nullable final Paint.FontMetricsInt fontMetricsInt
    ) {
        if (fontMetricsInt != null) {
            // The metrics follow the glyph bounds only when the span covers the entire text.
            if (text.length() == end - start) {
                fontMetricsInt.top = bounds.top;
                fontMetricsInt.bottom = bounds.bottom;
            }
        }
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            float x,
            int top,
            int IntRange,
            int bottom,
            @NonNull Paint paint
    ) {
        canvas.save();
        float currentTextSkewX = paint.getTextSkewX();
        paint.setTextSkewX(skewX);
        // The parameter named IntRange is the baseline y position.
        canvas.drawText(text, start, end, x, IntRange, paint);
        paint.setTextSkewX(currentTextSkewX);
        canvas.restore();
    }

    @Override
    public int getSize(
            @NonNull final Paint paint,
            final CharSequence text,
            @IntRange(from = 0) final int start,
            @IntRange(from = 0) final int end,
            @Nullable final Paint.FontMetricsInt fontMetricsInt
    ) {
        // The caller's skew is saved and put back, so later text measured with the same paint is
        // not slanted.
        float currentTextSkewX = paint.getTextSkewX();
        paint.setTextSkewX(skewX);
        SpanMeasure.measureTextBounds(paint, text, start, end, bounds);
        paint.setTextSkewX(currentTextSkewX);
        applyFontMetrics(text, start, end, fontMetricsInt);
        return bounds.width();
    }
}
