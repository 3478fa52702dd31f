/*
 * An ImageSpan that carries a tag and draws its drawable centred vertically in the text line. The
 * drawable is held only through a weak reference. When that reference has been cleared,
 * resolveDrawable fetches the drawable again and sizes it, either as a square of the font's
 * interline spacing or to the fixed bounds given to setFixedBounds. getSize reports the drawable's
 * right edge as the span width, and draw translates the canvas to centre it.
 */
package app.widget.event;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class TagImageSpan extends ImageSpan {
    public Rect fixedBounds;
    public WeakReference<Drawable> drawableRef;
    public Object mTag;
    public boolean useFontMetricsBounds = true;
    public Paint.FontMetricsInt fontMetricsCache = new Paint.FontMetricsInt();

    public TagImageSpan(Drawable drawable, String source) {
        // The value 1 is DynamicDrawableSpan.ALIGN_BASELINE. Since draw and getSize are overridden
        // here, placement follows this class's own centring.
        super(drawable, source, 1);
    }

    private Drawable resolveDrawable(Paint paint) {
        WeakReference<Drawable> weakReference = this.drawableRef;
        Drawable drawable = weakReference != null ? weakReference.get() : null;
        if (drawable == null) {
            Drawable freshDrawable = getDrawable();
            // Bounds are applied only when the drawable is fetched again, so the sizing setters
            // take effect only once the cached drawable is gone.
            if (this.useFontMetricsBounds) {
                int fontMetricsInt = paint.getFontMetricsInt(null);
                // getFontMetricsInt returns the interline spacing. A spacing of 48, for example,
                // gives bounds of 0,0,48,48.
                freshDrawable.setBounds(0, 0, fontMetricsInt, fontMetricsInt);
            } else {
                Rect rect = this.fixedBounds;
                // With font-metric sizing off and no fixed rectangle, the drawable keeps whatever
                // bounds it already had.
                if (rect != null) {
                    freshDrawable.setBounds(rect);
                }
            }
            this.drawableRef = new WeakReference<>(freshDrawable);
            drawable = freshDrawable;
        }
        return drawable;
    }

    public TagImageSpan setUseFontMetricsBounds(boolean use) {
        this.useFontMetricsBounds = use;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable resolveDrawable = resolveDrawable(paint);
        if (paint instanceof TextPaint) {
            // The text's drawable state is copied so that stateful drawables match the text's
            // current state.
            resolveDrawable.setState(((TextPaint) paint).drawableState);
        }
        // Example: spacing 60, ascent -45, baseline 200, drawable height 40. This gives ascentTop
        // 155 and offset 10, so the drawable is drawn from 165 to 205.
        int lineHeight = paint.getFontMetricsInt(this.fontMetricsCache);
        int ascentTop = y + this.fontMetricsCache.ascent;
        // Center the drawable vertically within the line
        int offset = (lineHeight - (resolveDrawable.getBounds().bottom - resolveDrawable.getBounds().top)) / 2;
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x, offset + ascentTop);
        resolveDrawable.draw(canvas);
        canvas.restore();
    }

    public TagImageSpan setFixedBounds(int width, int height) {
        this.useFontMetricsBounds = false;
        // The rectangle starts at 0,0, so bounds.right in getSize equals the given width.
        this.fixedBounds = new Rect(0, 0, width, height);
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // This may fetch and size the drawable, so measuring alone fills the cache.
        Rect bounds = resolveDrawable(paint).getBounds();
        if (fontMetricsInt != null) {
            // The caller's metrics are filled with the paint's own, so the line height follows the
            // text and not the drawable.
            paint.getFontMetricsInt(fontMetricsInt);
            fontMetricsInt.ascent = fontMetricsInt.ascent;
            fontMetricsInt.descent = fontMetricsInt.descent;
            fontMetricsInt.top = fontMetricsInt.top;
            fontMetricsInt.bottom = fontMetricsInt.bottom;
        }
        // Both sizing paths set left to 0, so right is the width.
        return bounds.right;
    }

    public Object getTag() {
        return this.mTag;
    }

    public TagImageSpan setTag(Object tag) {
        this.mTag = tag;
        return this;
    }
}
