/*
 * Image span that draws its drawable centered vertically on the text line. The drawable is held
 * through a weak reference. When that reference is empty, the drawable is fetched again from
 * getDrawable() and sized either to a square of the font's interline spacing (autoSize, the
 * default) or to the setFixedSize rectangle. getSize and draw share that lookup, so the width used
 * for layout and the drawn image use the same bounds.
 */
package app.text.emoji.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class DrawableSpan extends ImageSpan {

    public WeakReference<Drawable> drawableRef;
    public Rect bounds;
    public boolean autoSize = true;
    public Object mTag;
    public Paint.FontMetricsInt fontMetricsCache = new Paint.FontMetricsInt();

    public DrawableSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }


    public DrawableSpan(Drawable drawable, String source) {
        super(drawable, source, ALIGN_BASELINE);
    }

    /**
     * Bounds are set only when the drawable is fetched anew, so they follow the autoSize and
     * bounds values in force at that moment.
     */
    private Drawable resolveDrawable(Paint paint) {
        Drawable drawable = null;
        if (drawableRef != null) {
            drawable = drawableRef.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            if (autoSize) {
                int size = paint.getFontMetricsInt(null);
                drawable.setBounds(0, 0, size, size);
            } else if (bounds != null) {
                drawable.setBounds(bounds);
            }
            drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    public DrawableSpan setAutoSize(boolean auto) {
        autoSize = auto;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = resolveDrawable(paint);
        if (paint instanceof TextPaint) {
            drawable.setState(((TextPaint) paint).drawableState);
        }
        // Reuses fontMetricsCache so draw allocates no metrics object; the returned value is the
        // interline spacing.
        int textHeight = paint.getFontMetricsInt(fontMetricsCache);
        canvas.save();
        // Top of the text (y + ascent) plus half the spare height: with y 100, ascent -30, spacing
        // 40 and a 20-pixel-high drawable, transY is 100 - 30 + 10 = 80.
        int transY = y + fontMetricsCache.ascent + (textHeight - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public DrawableSpan setFixedSize(int width, int height) {
        autoSize = false;
        bounds = new Rect(0, 0, width, height);
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = resolveDrawable(paint);
        Rect rect = drawable.getBounds();
        // The line keeps the paint's own font metrics, so the drawable does not change the line
        // height.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            fm.ascent = fm.ascent;
            fm.descent = fm.descent;
            fm.top = fm.top;
            fm.bottom = fm.bottom;
        }
        // The right edge of the bounds is the width when the bounds start at 0, as both sizing
        // modes set them.
        return rect.right;
    }

    public Object getTag() {
        return mTag;
    }

    public DrawableSpan setTag(Object tag) {
        mTag = tag;
        return this;
    }
}
