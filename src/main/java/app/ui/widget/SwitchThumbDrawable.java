/*
 * Draws a toggle switch as a drawable: a rounded track split at the thumb into an on-colored left
 * part and a gray right part, then a border and a round thumb. The checked or selected state sets
 * a target position. Each draw moves the current position one step toward that target and requests
 * another frame, so state changes animate. The base size of 35 by 20 dp is scaled uniformly and
 * centered in whatever bounds it gets.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.ViewUtils;

public class SwitchThumbDrawable extends Drawable {
    public Paint onPaint;
    public Paint offPaint;
    public Paint borderPaint;
    public Paint thumbPaint;
    public RectF trackRect = new RectF();
    public RectF thumbRect = new RectF();
    public int width;
    public int height;
    /**
     * current and target run from 0 (off) to 1 (on); current trails target while animating.
     */
    public float current = 0;
    public float target = 0;
    /**
     * Per-frame change of current; going from 0 to 1 takes seven draws: 0.16, 0.32 ... 0.96, then
     * a clamp to 1.
     */
    public float animationStep = 0.16f;

    public SwitchThumbDrawable() {
        super();
        width = ViewUtils.dip2px(KwaiApp.theApp, 35);
        height = ViewUtils.dip2px(KwaiApp.theApp, 20);

        onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        onPaint.setStyle(Paint.Style.FILL);
        onPaint.setColor(KwaiApp.theApp.getResources().getColor(R.color.switch_track_on));

        offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        offPaint.setStyle(Paint.Style.FILL);
        offPaint.setColor(0xFF999999);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(ViewUtils.dip2px(KwaiApp.theApp, 1));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF333333);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbPaint.setColor(0xFF666666);

        thumbRect.set(0, 0, height, height);
        trackRect.set(0, 0, width, height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        // The thumb's center travels between points half a thumb width inside each track end; e.g.
        // track 1..69 with a 40 px thumb gives 21..49, so current 0.5 puts it at 35.
        float thumbLeft = trackRect.left + thumbRect.width() / 2;
        float thumbRight = trackRect.right - thumbRect.width() / 2;
        float radius = trackRect.height() / 2;

        float thumbXPosition = thumbLeft + (thumbRight - thumbLeft) * current;
        if(current > 0) {
            canvas.save();
            // Clipping at the thumb's center paints the on color left of it, so the color split
            // moves with the thumb.
            canvas.clipRect(0, 0, thumbXPosition, bounds.bottom);
            canvas.drawRoundRect(trackRect, radius, radius, onPaint);
            canvas.restore();
        }

        if(current < 1) {
            canvas.save();
            canvas.clipRect(thumbXPosition, 0, bounds.right, bounds.bottom);
            canvas.drawRoundRect(trackRect, radius, radius, offPaint);
            canvas.restore();
        }

        canvas.drawRoundRect(trackRect, radius, radius, borderPaint);

        canvas.drawCircle(thumbXPosition, thumbRect.centerY(), thumbRect.width() / 2, thumbPaint);

        // Move one step towards the target state and redraw until it is reached
        if(current != target) {
            if(current < target) {
                current = Math.min(target, current + animationStep);
            } else {
                current = Math.max(target, current - animationStep);
            }
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Scale the switch uniformly and center it inside the bounds
        float scaleX = 1.0f * bounds.width() / width;
        float scaleY = 1.0f * bounds.height() / height;
        // Example: bounds 140x60 with a 70x40 base give scales 2 and 1.5; taking 1.5 yields a
        // 105x60 switch offset 17.5 from the left.
        float scale = Math.min(scaleX, scaleY);
        float left = (bounds.width() - width * scale) / 2;
        float top = (bounds.height() - height * scale) / 2;
        thumbRect.set(left, top, left + height * scale, top + height * scale);
        trackRect.set(left, top, left + width * scale, top + height * scale);
        // Insetting by half the stroke keeps the border line fully inside the drawn area instead
        // of half outside.
        trackRect.inset(borderPaint.getStrokeWidth() / 2, borderPaint.getStrokeWidth() / 2);
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean selected = false;
        for (int s : state) {
            if(s == android.R.attr.state_selected || s ==android.R.attr.state_checked ) {
                selected = true;
                break;
            }
        }
        // == binds before ^, so this is true only when selected differs from target being 1, that
        // is, when the target actually changes.
        if(selected ^ target == 1) {
            target = selected  ? 1 : 0;
            invalidateSelf();
        }

        // Returning true tells the caller the appearance may have changed, so a redraw follows.
        return true;
    }

    @Override
    public boolean isStateful() {
        // Without being stateful, onStateChange would never receive the checked or selected
        // states.
        return true;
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
