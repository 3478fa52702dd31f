/*
 * Draws a translucent filled half-oval that hangs from the top edge of the view. The oval is wider
 * than the screen, so its sides fall outside the view. init sets up the paint and the horizontal
 * offset, onSizeChanged builds the bounding rect from the current height, and onDraw fills the
 * lower half of that rect.
 */
package com.kuaishou.athena.business.randomplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.Nullable;

import app.util2.AppUtils;

public class SemicircleView extends View {
    public SemicircleView(Context context) {
        super(context);
        init();
    }

    public SemicircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemicircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int width = AppUtils.dipToPx(400.0F);
    public final int screenWidth = KwaiApp.getScreenWidth();
    public int padding = AppUtils.dipToPx(20.0F);
    public int offset;

    private void init(){
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D000000"));
        // offset is half the difference between the screen width and the 400dp width; shifting
        // right by one bit halves it. For example, a 1080px screen and a 1200px width give |1080 -
        // 1200| >> 1 = 60.
        offset = Math.abs(screenWidth - width) >> 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sweep from 0 to 180 degrees runs clockwise from the right through the bottom, so the
        // lower half of the oval is filled and closed by its chord. arcRect is created in
        // onSizeChanged.
        canvas.drawArc(arcRect,0,180,false,paint);
    }

    public RectF arcRect;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Horizontally the oval reaches offset + padding past each screen edge. Vertically it
        // spans from -height - padding to height - padding, so its centre is at y = -padding and
        // its bottom sits padding above the bottom edge of the view.
        arcRect = new RectF(-offset - padding,
                -getHeight() - padding,
                screenWidth + offset + padding,
                getHeight() - padding);
    }
}
