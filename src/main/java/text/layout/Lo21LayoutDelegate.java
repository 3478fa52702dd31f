package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

import androidx.core.util.Pools;

/**
 * Draws the text runs of one line with the platform text runs (bidi-aware); the line's canvas and place are given by drawLine
 * first. Instances are pooled (obtain / release).
 */
public class Lo21LayoutDelegate implements TextLayoutDelegate {
    private static final Pools.SynchronizedPool<Lo21LayoutDelegate> POOL = new Pools.SynchronizedPool<>(3);

    public Canvas canvas;
    public float x;
    public int baseline;

    public static Lo21LayoutDelegate obtain() {
        Lo21LayoutDelegate delegate = POOL.acquire();
        return delegate != null ? delegate : new Lo21LayoutDelegate();
    }

    public static void release(Lo21LayoutDelegate delegate) {
        if (delegate != null) {
            delegate.canvas = null;
            POOL.release(delegate);
        }
    }

    @Override
    public float getLineHeight(Paint.FontMetricsInt fmi) {
        return fmi.descent - fmi.ascent;
    }

    @Override
    public void drawLine(Canvas canvas, float x, int top, int baseline, int bottom) {
        this.canvas = canvas;
        this.x = x;
        this.baseline = baseline;
    }

    @Override
    public void drawTextRun(TextPaint paint, CharSequence source, int start, int end, int contextStart,
                            LineDirections direction, boolean isRTL, Layout.TabStops tabstops) {
        if (canvas == null || end <= start) {
            return;
        }
        canvas.drawTextRun(source, start, end, Math.min(contextStart, start), end, x, baseline, isRTL, paint);
        x += paint.measureText(source, start, end);
    }
}
