/*
 * Draws a pulsing ring centred in the drawable's bounds. While running, draw() paints three orange
 * stroke circles staggered in time, each growing from minRadius to maxRadius while fading out, and
 * requests another frame every time. When not running it paints one opaque circle at minRadius.
 * start() arms the clock, which the next draw() captures as startTime; stop() only clears the
 * flag, so the next frame drawn shows the still ring.
 */
package app.common.record.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ViewUtils;

public class PulseRippleDrawable extends Drawable {
    public Paint paint;
    public int minRadius;
    public int maxRadius;

    public long startTime = -1;
    public long duration = 800;
    public boolean running = false;

    public PulseRippleDrawable(Context context) {
        minRadius = ViewUtils.dip2px(context, 45f);
        maxRadius = ViewUtils.dip2px(context, 70f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF5800);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dip2px(context, 1));
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * elapsed and delay are counted in multiples of duration. Each ripple repeats every two
     * durations and is visible only during the first of them. For example, elapsed 1.2 with delay
     * 0.45 gives 0.75, so the radius is three quarters of the way to maxRadius and alpha is 63.
     */
    private void drawRipple(Canvas canvas, float elapsed, float delay, float cx, float cy) {
        if (elapsed < delay) {
            return;
        }
        elapsed = (elapsed - delay) % 2;
        if (elapsed > 1) {
            return;
        }

        float radius = minRadius + (maxRadius - minRadius) * elapsed;
        paint.setAlpha((int) ((1 - elapsed) * 255));

        canvas.drawCircle(cx, cy, radius, paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        float cx = rect.exactCenterX();
        float cy = rect.exactCenterY();

        if (!running) {
            drawRipple(canvas, 0, 0, cx, cy);
            return;
        }

        // -1 marks an unset clock, so the first frame after start() becomes time zero.
        long ts = System.currentTimeMillis();
        if (startTime == -1) {
            startTime = ts;
        }

        float elapsed = (ts - startTime) * 1.0f / duration;

        drawRipple(canvas, elapsed, 0, cx, cy);
        drawRipple(canvas, elapsed, 0.45f, cx, cy);
        drawRipple(canvas, elapsed, 0.90f, cx, cy);

        invalidateSelf();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = -1;
        invalidateSelf();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
