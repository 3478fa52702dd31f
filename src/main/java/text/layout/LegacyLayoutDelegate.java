package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;

import androidx.core.util.Pools;

/**
 * Draws the text runs of one line as plain text; the line's canvas and place are given by drawLine
 * first. Instances are pooled (obtain / release).
 */
public class LegacyLayoutDelegate implements TextLayoutDelegate {
    private static final Pools.SynchronizedPool<LegacyLayoutDelegate> POOL = new Pools.SynchronizedPool<>(3);

    public Canvas canvas;
    public float x;
    public int baseline;

    public static LegacyLayoutDelegate obtain() {
        LegacyLayoutDelegate delegate = POOL.acquire();
        return delegate != null ? delegate : new LegacyLayoutDelegate();
    }

    public static void release(LegacyLayoutDelegate delegate) {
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
        canvas.drawText(source, start, end, x, baseline, paint);
        x += paint.measureText(source, start, end);
    }
}
