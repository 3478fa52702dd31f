/*
 * Draws a looping loading indicator of four white vertical bars in a size-by-size square, measured
 * from the canvas origin rather than from getBounds(). Each frame, draw() turns the elapsed time
 * into a phase in [0,1) of the cycle. It passes each bar's resting y through that bar's own waveY
 * function to get a top edge, then draws the bar down to size minus that value, so each bar
 * stretches and shrinks symmetrically about the vertical centre. draw() always invalidates, so the
 * animation keeps running; start() only resets the cycle to phase zero.
 */
package app.common.record.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ViewUtils;

public class WaveLoadingDrawable extends Drawable {
    public int size;
    public int padding;
    public Paint paint;
    public Point[] points = new Point[4];
    public long startTime = -1;
    public long duration = 1000;

    public WaveLoadingDrawable(Context context) {
        size = ViewUtils.dip2px(context, 50f);
        padding = ViewUtils.dip2px(context, 8);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dip2px(context, 3));
        paint.setStrokeCap(Paint.Cap.BUTT);

        // Bar x positions and resting top edges, in dp. Each resting y must lie between padding
        // and size/2 - padding/2 (8 to 21 dp here), or asin in the wave functions gets an argument
        // outside [-1, 1].
        points[0] = new Point(ViewUtils.dip2px(context, 11.5f), ViewUtils.dip2px(context, 19));
        points[1] = new Point(ViewUtils.dip2px(context, 20.833334f), ViewUtils.dip2px(context, 10));
        points[2] = new Point(ViewUtils.dip2px(context, 29.166666f), ViewUtils.dip2px(context, 20.666666f));
        points[3] = new Point(ViewUtils.dip2px(context, 38.166668f), ViewUtils.dip2px(context, 14.333333f));
    }

    /**
     * Maps Y into the band of height size/2 - 1.5*padding above padding and recovers the sine
     * phase that reproduces it. It then shifts that phase by a full turn per cycle and scales the
     * swing by angleA. At a = 0, angleA is 1, so waveY1 returns Y unchanged. The other three
     * functions differ only in the offset and power of the amplitude term and in using -sin or
     * cos.
     */
    private float waveY1(float Y, float a) {
        float angle = (float)Math.asin(((Y - padding)/(size/2 - padding * 1.5f)) * 2 - 1);
        float angleA = (float)Math.cos(a * 2 * a * Math.PI);

        float y = (float) (((size/2) - padding*1.5f) * (0.5 + Math.sin(angle + (2 * a * Math.PI))*0.5*angleA) + padding);

        return y;
    }

    private float waveY2(float Y, float a) {
        float angle = (float)Math.asin(((Y - padding)/(size/2 - padding * 1.5f)) * 2 - 1);
        float angleA = (float)Math.cos((0.07f + a*a*a) * 2 * Math.PI);

        float y = (float) (((size/2) - padding*1.5f) * (0.5 + Math.sin(angle + (2 * a * Math.PI))*0.5*angleA) + padding);

        return y;
    }

    private float waveY3(float Y, float a) {
        float angle = (float)Math.asin(((Y - padding)/(size/2 - padding * 1.5f)) * 2 - 1);
        float angleA = (float)Math.cos((0.13f + a*a) * 2 * Math.PI);

        float y = (float) (((size/2) - padding*1.5f) * (0.5 + Math.cos(angle + (2 * a * Math.PI))*0.5*angleA) + padding);

        return y;
    }

    private float waveY0(float Y, float a) {
        float angle = (float)Math.asin(((Y - padding)/(size/2 - padding * 1.5f)) * 2 - 1);
        float angleA = (float)Math.cos((-0.1f + a*a) * 2 * Math.PI);

        float y = (float) (((size/2) - padding*1.5f) * (0.5 + -Math.sin(angle + (2 * a * Math.PI))*0.5*angleA) + padding);

        return y;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        long ts = System.currentTimeMillis();
        if (startTime == -1) {
            startTime = ts;
        }
        ts -= startTime;

        // Phase in [0,1): with duration 1000, 2500 ms after start gives 0.5.
        float elapsed = (ts % duration) * 1.0f / duration;

        float y0 = waveY0(points[0].y, elapsed);
        float y1 = waveY1(points[1].y, elapsed);
        float y2 = waveY2(points[2].y, elapsed);
        float y3 = waveY3(points[3].y, elapsed);

        canvas.drawLine(points[0].x, y0, points[0].x, size - y0, paint);
        canvas.drawLine(points[1].x, y1, points[1].x, size - y1, paint);
        canvas.drawLine(points[2].x, y2, points[2].x, size - y2, paint);
        canvas.drawLine(points[3].x, y3, points[3].x, size - y3, paint);

        invalidateSelf();
    }

    public void start() {
        startTime = -1;
        invalidateSelf();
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
