/*
 * Fresco progress drawable that paints a translucent full circle with an arc over it whose sweep
 * follows the drawable level. onLevelChange stores the level and redraws; draw paints the circle
 * and then the arc, both centered in the bounds with the same radius and one stroke paint.
 */
package app.chat.message.photo;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.athena.KwaiApp;

import app.ViewUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;

public class CircleProgressDrawable extends ProgressBarDrawable {

    /**
     * Shared by both drawing passes; each pass sets its own color before drawing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Full progress: level 10000 is a complete circle, matching the Android drawable level range.
     */
    public static final int MAX_LEVEL = 10000;
    public int mBackgroundColor = 0x80ffffff;
    public int mColor = 0xffffffff;
    public int ringWidth = 20;
    public int mLevel = 0;
    public boolean indeterminate = false;

    public int radius;

    public CircleProgressDrawable() {
        // The radius is half of 35dp, so the ring is 35dp across unless setRadius changes it.
        radius = ViewUtils.dip2px(KwaiApp.theApp, 35.0F) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dip2px(KwaiApp.theApp, 2.0F));
    }

    private void drawBackground(Canvas canvas, int color) {
        paint.setColor(color);

        Rect r = getBounds();
        int cX = r.left + r.width() / 2;
        int cY = r.bottom - r.height() / 2;
        canvas.drawCircle(cX, cY, radius, paint);
    }

    private void drawProgress(Canvas cas, int level, int color) {
        paint.setColor(color);

        Rect r = getBounds();
        int cX = r.left + r.width() / 2;
        int cY = r.bottom - r.height() / 2;

        // arc starts at the top and grows clockwise with the level
        float sweepAngle = 360 * (level / ((float) MAX_LEVEL));
        RectF oval = new RectF(cX - radius, cY - radius, cX + radius, cY + radius);
        // Android arc angles run clockwise from three o'clock, so 270 starts at twelve; a level of
        // 2500 gives 360 * 0.25 = 90 degrees, a quarter ring.
        cas.drawArc(oval, 270, sweepAngle, false, paint);
    }

    @Override
    public int getBarWidth() {
        return ringWidth;
    }

    @Override
    public boolean getHideWhenZero() {
        return indeterminate;
    }

    @Override
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setHideWhenZero(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    @Override
    public void draw(Canvas canvas) {
        // With hide-when-zero on, a zero level draws nothing, not even the background circle.
        if (indeterminate && mLevel == 0) {
            return;
        }
        drawBackground(canvas, mBackgroundColor);

        drawProgress(canvas, mLevel, mColor);
    }

    @Override
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getOpacity() {
        return super.getOpacity();
    }

    @Override
    public void setBarWidth(int ringWidth) {
        // Redraws only when the value actually changes; the color setters below follow the same
        // rule.
        if (this.ringWidth != ringWidth) {
            this.ringWidth = ringWidth;
            invalidateSelf();
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the framework that the level change altered the drawing.
        mLevel = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (mBackgroundColor != color) {
            mBackgroundColor = color;
            invalidateSelf();
        }
    }

    @Override
    public void setColor(int color) {
        if (mColor != color) {
            mColor = color;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
