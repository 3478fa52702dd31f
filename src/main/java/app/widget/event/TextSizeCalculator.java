/*
 * Finds the largest text size that fits given bounds by stepping down one unit at a time from a
 * maximum, stopping at the minimum. Width fitting measures the text as one unbroken line with
 * Layout.getDesiredWidth. Height fitting lays the text out with StaticLayout at a given width,
 * using the stored line spacing, and compares the total height. Measuring is done on a copy of the
 * caller's paint, so the caller's text size is left unchanged.
 */
package app.widget.event;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSizeCalculator {

    /**
     * Any value of 0 or less means unset, and the search then starts from the paint's current
     * size.
     */
    public float maxTextSize = -1.0f;

    /**
     * Sizes use the same pixel units as TextPaint.setTextSize.
     */
    public float minTextSize = 10.0f;

    public float lineSpacingMultiplier = 1.0f;

    public float lineSpacingExtra = 0.0f;

    public interface LayoutTextSource {
        CharSequence getText();

        TextPaint getTextPaint();
    }

    public TextSizeCalculator setMaxTextSize(float size) {
        this.maxTextSize = size;
        return this;
    }

    public TextSizeCalculator setMinTextSize(float size) {
        this.minTextSize = size;
        return this;
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    public TextSizeCalculator setLineSpacingExtra(float extra) {
        this.lineSpacingExtra = extra;
        return this;
    }

    public TextSizeCalculator setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public float findMaxFittingTextSize(TextPaint textPaint, int maxWidth, CharSequence text) {
        // With no width to fit into, the paint's size is returned without searching.
        if (maxWidth <= 0) {
            return textPaint.getTextSize();
        }
        TextPaint measurePaint = new TextPaint(textPaint);
        float size = this.maxTextSize;
        if (!(size > 0.0f)) {
            size = measurePaint.getTextSize();
        }
        // Example: max 20, min 10, maxWidth 250, with the text measuring 260 at 20 and 245 at 19;
        // the result is 19. A start size at or below the minimum is returned as it is, even if it
        // does not fit.
        float measuredWidth = measureWidth(text, measurePaint, size);
        // Shrink one pixel at a time until the text fits or the minimum is reached
        while (measuredWidth > maxWidth) {
            float min = this.minTextSize;
            if (size > min) {
                // Math.max clamps the last step, so 10.5 with a minimum of 10 gives 10, not 9.5.
                size = Math.max(size - 1.0f, min);
                measuredWidth = measureWidth(text, measurePaint, size);
            } else {
                return size;
            }
        }
        return size;
    }

    public float measureWidth(CharSequence text, TextPaint textPaint, float size) {
        // This changes the paint it is given, which is why the search methods pass their own copy.
        textPaint.setTextSize(size);
        return Layout.getDesiredWidth(text, textPaint);
    }

    private int measureHeight(CharSequence text, TextPaint textPaint, int width, float size) {
        textPaint.setTextSize(size);
        // With includePad set to true, the font's extra top and bottom padding counts toward the
        // height.
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
    }

    public float findMaxFittingTextSize(TextPaint textPaint, int width, int maxHeight, CharSequence text) {
        // Only the width is checked. A maxHeight of 0 or less is never met, so the loop steps down
        // to the minimum.
        if (width <= 0) {
            return textPaint.getTextSize();
        }
        TextPaint measurePaint = new TextPaint(textPaint);
        float size = this.maxTextSize;
        if (!(size > 0.0f)) {
            size = measurePaint.getTextSize();
        }
        int measuredHeight = measureHeight(text, measurePaint, width, size);
        while (measuredHeight > maxHeight) {
            float min = this.minTextSize;
            if (size > min) {
                size = Math.max(size - 1.0f, min);
                measuredHeight = measureHeight(text, measurePaint, width, size);
            } else {
                return size;
            }
        }
        return size;
    }
}
