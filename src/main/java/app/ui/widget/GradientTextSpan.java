/*
 * Replacement span that draws its text over a horizontal linear-gradient background, optionally
 * with rounded corners, and can override the text size, color and bold. getSize must run before
 * draw: it measures the text into bounds, computes the centering offsets and builds the gradient
 * shader, all of which draw reads. Setters return this for chaining and only take effect on the
 * next measure and draw pass. The host paint's size, color and fake-bold state are restored after
 * drawing, so other text sharing that paint is unaffected.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;
import android.text.style.UpdateAppearance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import text.spans.SpanMeasure;

public class GradientTextSpan extends ReplacementSpan implements UpdateAppearance {
    public int startColor;
    public int endColor;
    public Paint paint;
    public int paddingY;
    public int paddingX;
    public int lineHeight;
    /**
     * Text bounds from the latest getSize call. If they are empty, draw skips the background
     * entirely.
     */
    public Rect bounds = new Rect();
    public Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
    public RectF rect = new RectF();
    public float radius;
    /**
     * Any value at or below zero means keep the host paint's own size.
     */
    public float textSize = -1.0F;
    /**
     * Zero means keep the host paint's color, so a fully transparent black override cannot be
     * expressed.
     */
    public int textColor = 0;
    public boolean bold = false;
    /**
     * Shift applied to the text when textSize overrides the size; it is recomputed on every
     * getSize call.
     */
    public float offsetX;
    public float offsetY;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public GradientTextSpan setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public GradientTextSpan setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    public GradientTextSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public GradientTextSpan setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public GradientTextSpan setPadding(int paddingX, int paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        return this;
    }

    public GradientTextSpan setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (!this.bounds.isEmpty()) {
            if (this.lineHeight > 0) {
                // never let the vertical padding push the background beyond the line height
                int padding = (this.bounds.height() - this.lineHeight) / 2;
                if (padding < this.paddingY) {
                    // The clamp writes back into paddingY, so the smaller value persists for later
                    // draws and measures. For example, bounds height 40 and lineHeight 30 give 5,
                    // so a paddingY of 8 drops to 5. A height below lineHeight yields a negative
                    // value, which enlarges the background.
                    this.paddingY = padding;
                }
            }

            canvas.save();
            // Translating to the span origin lets the stored bounds serve directly as drawing
            // coordinates.
            canvas.translate(x, y);
            if (this.radius > 0.0F) {
                this.rect.set(this.bounds);
                this.rect.top += this.paddingY;
                this.rect.bottom -= this.paddingY;
                // The right edge loses twice paddingX, matching the width getSize reports.
                this.rect.right -= this.paddingX * 2;
                float cornerRadius = this.radius;
                canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.paint);
            } else {
                canvas.drawRect(this.bounds.left, this.bounds.top + this.paddingY, this.bounds.right - this.paddingX * 2, this.bounds.bottom - this.paddingY, this.paint);
            }

            canvas.restore();
        }

        // The host paint's state is saved first because the overrides below mutate the shared
        // Paint passed in.
        float size = paint.getTextSize();
        int color = paint.getColor();
        boolean isBold = paint.isFakeBoldText();
        if (this.textSize > 0.0F) {
            paint.setTextSize(this.textSize);
        }

        if (this.textColor != 0) {
            paint.setColor(this.textColor);
        }

        // Fake bold is forced, and later reset, only when the paint was not already bold, so an
        // inherited bold is left alone.
        if (this.bold && !isBold) {
            paint.setFakeBoldText(true);
        }

        // The text starts paddingX left of x, plus the centering offset. With textSize overridden,
        // offsetX is half the width difference: widths of 60 at the override and 80 at the host
        // size give 10.
        canvas.drawText(text, start, end, this.offsetX + x - this.paddingX, y + this.offsetY, paint);
        if (this.textSize > 0.0F) {
            paint.setTextSize(size);
        }

        if (this.textColor != 0) {
            paint.setColor(color);
        }

        if (this.bold && !isBold) {
            paint.setFakeBoldText(isBold);
        }

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetrics) {
        // Offsets are reset on every measure, so removing a size override leaves no stale shift.
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        Paint.FontMetricsInt fmi = fontMetrics;
        if (this.textSize > 0.0F) {
            if (fontMetrics == null) {
                // When the caller passes null, the span's own metrics holder is used instead,
                // because the centering math needs metrics either way.
                fmi = this.fm;
            }

            // measure with the span's text size, then with the paint's own size, to center the text
            float originalSize = paint.getTextSize();
            paint.setTextSize(this.textSize);
            SpanMeasure.measureTextBounds(paint, text, start, end, this.bounds);
            paint.getFontMetricsInt(fmi);
            int previousWidth = this.bounds.width();
            int previousCenter = (fmi.top + fmi.bottom) / 2;
            paint.setTextSize(originalSize);
            // Measuring again at the original size leaves bounds, and any caller-supplied metrics,
            // sized for the host text. The background and line height therefore follow the
            // surrounding text rather than the override.
            SpanMeasure.measureTextBounds(paint, text, start, end, this.bounds);
            paint.getFontMetricsInt(fmi);
            this.offsetX = (this.bounds.width() - previousWidth) / 2;
            // The vertical shift is the difference between the two metric centers. For example,
            // top/bottom of -40/10 at the original size and -30/8 at the override give centers of
            // -15 and -11, so offsetY is -4.
            this.offsetY = (fmi.top + fmi.bottom) / 2 - previousCenter;
        } else {
            SpanMeasure.measureTextBounds(paint, text, start, end, this.bounds);
        }

        paint.getFontMetricsInt(this.fm);
        // The gradient runs horizontally across the background width and is rebuilt on every
        // measure because bounds may change; colors past either end are clamped.
        this.paint.setShader(new LinearGradient(this.bounds.left, 0.0F, this.bounds.right - this.paddingX * 2, 0.0F, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        // Reported width is the measured right edge less twice paddingX; for example, right 100
        // with paddingX 6 gives 88.
        return this.bounds.right - this.paddingX * 2;
    }
}
