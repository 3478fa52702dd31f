/*
 * ImageSpan that centres its drawable vertically on the text line and sizes the line from the
 * drawable's height. The drawable is cached through a weak reference and fetched again from
 * getDrawable when it has been collected.
 */
package com.kwai.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.View;

import java.lang.ref.WeakReference;

public class EmojiSpan extends ImageSpan {

    public Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public WeakReference<Drawable> drawableRef;

    public EmojiSpan(Drawable d, String source) {
        super(d, source);
    }

    public EmojiSpan(Drawable d, String source, View view) {
        super(d, source);
        // With the view as callback, invalidateSelf on the drawable, for example after
        // EmojiDrawable.setBitmap, redraws that view.
        d.setCallback(view);
    }

    private Drawable getOrCreateDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            drawableRef = new WeakReference<>(getDrawable());
        }
        return drawableRef.get();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable d = getOrCreateDrawable();
        if (paint instanceof TextPaint) {
            final TextPaint textPaint = (TextPaint) paint;
            d.setState(textPaint.drawableState);
        }

        // transY is the paint's recommended line spacing. Example: ascent -40, descent 10, y 100,
        // drawable height 30: spacing 50, font 60, centerOffset 10, so the drawable spans 70 to
        // 100.
        int transY = paint.getFontMetricsInt(fontMetrics);
        int font = fontMetrics.ascent + y;
        int centerOffset = (transY - (d.getBounds().bottom - d.getBounds().top)) / 2;
        canvas.save();
        canvas.translate(x, font + centerOffset);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        final Rect bounds = getOrCreateDrawable().getBounds();

        // Example: paint top -48 and bottom 12 give bottomFm 60 and bottomPaint 15; drawable
        // height 40 gives bottomRect 20, so top and ascent become -35 and bottom and descent
        // become 5, shifting the image up by a quarter of the font height.
        if (fm != null) {
            final Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int bottomFm = paintFm.bottom - paintFm.top;
            int bottomRect = (bounds.bottom - bounds.top) / 2;
            int bottomPaint = bottomFm / 4;

            int topAll = -(bottomRect + bottomPaint);
            int bottomAll = bottomRect - bottomPaint;
            fm.top = topAll;
            fm.ascent = topAll;
            fm.bottom = bottomAll;
            fm.descent = bottomAll;
        }

        // Width is 110% of the right edge, truncated; right 40 gives 44, leaving a small gap after
        // the image.
        return (int) (bounds.right * 1.1);
    }
}
