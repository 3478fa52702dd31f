/*
 * Draws a small progress indicator centred in its bounds: an outline circle of fixed radius with a
 * filled pie wedge on top that grows clockwise from the top as progress rises. Both shapes share
 * one anti-aliased Paint, and its style is switched before each shape is drawn.
 */
package app.download.list;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;

import app.util2.AppUtils;
import app.util2.ResourceUtils;

/**
 * 圆形进度条
 */
public class ProgressCircleDrawable extends Drawable
{
    public final Paint paint;
    public final float radius;
    /**
     * Fraction of the circle to fill, not clamped here: 0 draws no wedge, 0.5 half a disc and 1 a
     * full disc.
     */
    public float progress;

    public ProgressCircleDrawable()
    {
        this.paint = new Paint(1);
        this.radius = AppUtils.dipToPx(4.5F);
        this.paint.setColor(ResourceUtils.getColor(R.color.tng));
    }

    private void drawProgressArc(Canvas canvas)
    {
        this.paint.setStyle(Paint.Style.FILL);
        Rect rect = getBounds();
        int cx = rect.left + (rect.width() / 2);
        // The centre is computed from the bottom edge, so odd heights round toward the bottom: top
        // 0 and bottom 21 give cy = 21 - 10 = 11.
        int cy = rect.bottom - (rect.height() / 2);
        // Start angle -90 is the top; progress 0.25 sweeps 90 degrees to the right-hand side, and
        // useCenter true closes the arc into a wedge.
        canvas.drawArc(new RectF(cx - this.radius, cy - this.radius, cx + this.radius, cy + this.radius), -90.0F, this.progress * 360.0F, true, this.paint);
    }

    private void drawBackgroundRing(Canvas canvas)
    {
        this.paint.setStyle(Paint.Style.STROKE);
        Rect rect = getBounds();
        int cx = rect.left + (rect.width() / 2);
        int cy = rect.bottom - (rect.height() / 2);
        canvas.drawCircle(cx, cy, this.radius, this.paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        drawBackgroundRing(canvas);
        drawProgressArc(canvas);
    }

    @Override
    public void setAlpha(int alpha)
    {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.OPAQUE;
    }

    public void setProgress(float progress)
    {
        // Equal values skip invalidateSelf, so repeated updates with the same progress cause no
        // redraw.
        if (this.progress != progress)
        {
            this.progress = progress;
            invalidateSelf();
        }
    }
}
