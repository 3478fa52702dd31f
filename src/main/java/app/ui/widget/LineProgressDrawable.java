/*
 * Drawable that draws one horizontal round-capped line through the vertical center of its bounds.
 * Colour and width come from resources and can be overridden with the chained setters.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ViewUtils;

public class LineProgressDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeWidth;

    public LineProgressDrawable(Context context) {
        super();
        paint.setStyle(Paint.Style.STROKE);
        // Default colour comes from the app's colour resource; stroke width defaults to 6dp
        // converted to pixels.
        paint.setColor(context.getResources().getColor(R.color.Lmg));
        paint.setStrokeCap(Paint.Cap.ROUND);
        strokeWidth = ViewUtils.dip2px(context, 6.0f);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Caps the line thickness at the bounds height: with strokeWidth 18 and a bounds height of
        // 10, the line is drawn 10 thick.
        float lineWidth = Math.min(strokeWidth, bounds.height());
        if (lineWidth != paint.getStrokeWidth()) {
            paint.setStrokeWidth(lineWidth);
        }
        // Round caps reach half the stroke beyond each endpoint, so the ends are pulled in by that
        // much. Bounds 0..100 with width 10 give a line from 5 to 95 whose caps reach exactly 0
        // and 100.
        float left = bounds.left + lineWidth / 2;
        float right = bounds.right - lineWidth / 2;
        canvas.drawLine(left, bounds.exactCenterY(), right, bounds.exactCenterY(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the paint alpha and the round caps leave pixels partly
        // covered.
        return PixelFormat.TRANSLUCENT;
    }

    public LineProgressDrawable setColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * Updates both the paint and the field, but draw still shrinks the paint width whenever the
     * bounds are shorter than this value.
     */
    public LineProgressDrawable setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        strokeWidth = width;
        return this;
    }
}
