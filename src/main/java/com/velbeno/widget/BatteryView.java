/*
 * Draws a filled rectangle whose height follows a progress fraction and grows from the bottom of
 * the view. Each constructor calls init to build the single Paint. setFillColor changes that
 * Paint's color. setProgress stores the fraction and invalidates, so onDraw recomputes the
 * rectangle from the current size.
 */
package com.velbeno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BatteryView
        extends View {
    public Rect progressRect;
    public Paint paint;
    /**
     * Read as a fraction where 0 draws nothing and 1 fills the full height; setProgress does not
     * clamp it.
     */
    public float mProgress = 0;


    public BatteryView(Context contextIn) {
        super(contextIn);
        init();
    }

    public BatteryView(Context contextIn, @Nullable AttributeSet attrsIn) {
        super(contextIn, attrsIn);
        init();
    }

    public BatteryView(Context contextIn, @Nullable AttributeSet attrsIn, int defaultIn) {
        super(contextIn, attrsIn, defaultIn);
        init();
    }

    public BatteryView(Context contextIn, @Nullable AttributeSet attrsIn, int defaultIn,
            int defaultResIn) {
        super(contextIn, attrsIn, defaultIn, defaultResIn);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (progressRect == null) {
            progressRect = new Rect();
        }

        // Fill from the bottom up to the current progress level
        progressRect.set(2, (int) (getHeight() * (1 - mProgress)), getWidth() - 1,
                getHeight());

        // With a height of 100 and progress 0.25, the top edge is (int)(100 * 0.75) = 75, so the
        // bottom quarter is painted between x = 2 and width minus 1.
        canvas.drawRect(progressRect, paint);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

}
