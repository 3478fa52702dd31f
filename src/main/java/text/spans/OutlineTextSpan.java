/*
 * Replaces a run of text with glyphs drawn twice: first as a stroked outline in the stroke colour,
 * then filled in the text colour on top of it. getSize measures the run's tight glyph bounds into
 * the shared bounds field and widens the result by two stroke widths. When the span covers the
 * whole text, it also stretches the font metrics by half a stroke above and below. draw shifts the
 * run right by one stroke width so that the left edge of the outline lands inside the reserved
 * space.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IntRange;

/**
 * Draws the text with an outline stroke and then fills it with the text color.
 */
public class OutlineTextSpan extends ReplacementSpan {

    public final int strokeColor;
    public final int mTextColor;
    public final int strokeWidth;
    /**
     * 只作为测量用处
     */
    public Rect bounds = new Rect();

    /**
     * @param textColor   text
     * @param strokeColor stroke
     * @param strokeWidth stroke
     */
    public OutlineTextSpan(int textColor, int strokeColor, int strokeWidth) {
        super();
        mTextColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }


    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            float x, int top, int IntRange, int bottom,
            @NonNull Paint paint
    ) {
        // The save and restore pair limits the translate to this span's drawing.
        canvas.save();
        canvas.translate(strokeWidth, 0);
        // Draw out the border
        paint.setColor(strokeColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The parameter named IntRange carries the baseline y, so both passes share one baseline
        // and the fill lies exactly over the outline.
        canvas.drawText(text, start, end, x, IntRange, paint);

        // Fill the text
        paint.setColor(mTextColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x, IntRange, paint);
        canvas.restore();
    }

    @Override
    public int getSize(
            @NonNull Paint paint,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            @Nullable Paint.FontMetricsInt fontMetricsInt
    ) {
        SpanMeasure.measureTextBounds(paint, text, start, end, bounds);
        if (fontMetricsInt != null) {
            // Font metrics are changed only when the span covers the entire text, that is, when
            // the text length equals end minus start.
            if (text.length() == end - start) {
                // Integer halving: with strokeWidth 5 and bounds.top -20, top becomes -22 and
                // bottom grows by 2.
                fontMetricsInt.top = bounds.top - strokeWidth / 2;
                fontMetricsInt.bottom = bounds.bottom + strokeWidth / 2;
            }
        }
        // Example: glyph bounds 50 wide with strokeWidth 4 gives an advance of 58, leaving one
        // stroke of room on each side.
        return bounds.width() + (strokeWidth * 2);
    }
}
