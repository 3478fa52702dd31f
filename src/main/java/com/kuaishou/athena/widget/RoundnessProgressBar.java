/*
 * Circular progress view that draws a background ring and an arc whose sweep is progress over max,
 * starting at the top. In loading mode it draws a bitmap instead, turning it 5 degrees per frame
 * and calling invalidate from onDraw to keep the animation running. onMeasure forces a square size
 * and derives the radius and the arc bounds that the progress drawing needs. setLoading flips the
 * mode from any thread through postInvalidate.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.kuaishou.athena.R;

public class RoundnessProgressBar extends ProgressBar {
    public static final int DEFAULT_PROGRESS_COLOR = 0xFFFF5905;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFF5F5F5;
    public static final int DEFAULT_MIN_STROKE_DP = 2;
    public static final int DEFAULT_STROKE_WIDTH_DP = 3;

    // 画笔的宽度
    public int strokeWidth = dpToPx(DEFAULT_STROKE_WIDTH_DP);
    /**
     * Larger of the stroke and minimum widths; set in onMeasure and used to leave room for the
     * stroke on every side.
     */
    public int maxStrokeWidth;
    // 画笔的宽度
    public int minStrokeWidth = dpToPx(DEFAULT_MIN_STROKE_DP);

    // 圆的半径
    public int radius  = dpToPx(30);

    public int progressColor = DEFAULT_PROGRESS_COLOR;
    public int backgroundColor = DEFAULT_BACKGROUND_COLOR;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcRect;

    /**
     * Starts at -90 and grows by 5 on each loading frame without bound.
     */
    public float rotationAngle = -90f;

    public Bitmap bitmap;

    public boolean loading;

    /**
     * Bitmap position, worked out on the first loading frame; imageX of 0 means not yet set, so a
     * position of exactly 0 is recomputed each frame.
     */
    public float imageX, imageY;

    public RoundnessProgressBar(Context context) {
        this(context, null, 0);
    }

    public RoundnessProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundnessProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 去锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(strokeWidth);
        setIndeterminate(false);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.roundness_progress_loading);
    }

    /**
     * Converts with the display density and truncates to int; 3 dp at density 2.75 gives 8.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (!loading) {
            canvas.save();
            // The stroke is centered on the circle, so shifting by half its width keeps the left
            // and top edges from being cut off.
            canvas.translate(getPaddingLeft() + (maxStrokeWidth >> 1), getPaddingTop() + (maxStrokeWidth >> 1));
            // 正常情况
            // 画外圈
            // 设置画笔颜色
            paint.setColor(backgroundColor);
            canvas.drawCircle(radius, radius, radius, paint);
            // 画进度条
            paint.setColor(progressColor);
            // Example: progress 25 of max 100 sweeps 90 degrees clockwise from the top.
            float sweepAngle = getProgress() * 1.0f / getMax() * 360;
            canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
            canvas.restore();
        } else {
            canvas.save();
            canvas.rotate(rotationAngle, getWidth() >> 1, getHeight() >> 1);
            if (bitmap != null && !bitmap.isRecycled()) {
                if (imageX == 0) {
                    // Centers the bitmap; the result is negative when the bitmap is larger than
                    // the view.
                    imageX = (getWidth() - bitmap.getWidth()) >> 1;
                    imageY = (getHeight() - bitmap.getHeight()) >> 1;
                }
                canvas.drawBitmap(bitmap, imageX, imageY, bitmapPaint);
            }
            canvas.restore();
            rotationAngle += 5;
            // Requesting another frame from onDraw keeps the rotation going for as long as loading
            // stays true.
            invalidate();
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxStrokeWidth = Math.max(this.minStrokeWidth, this.strokeWidth);
        // Example: no padding, radius 60 px and stroke 8 px ask for 128; if the spec allows only
        // 100, the radius becomes (100 - 8) / 2 = 46. The radius field is overwritten, so later
        // passes start from the fitted value.
        int diameter = getPaddingLeft() + getPaddingRight() + radius * 2 + maxStrokeWidth;
        diameter = Math.min(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
        radius = (diameter - getPaddingRight() - getPaddingLeft() - maxStrokeWidth) / 2;
        arcRect = new RectF(0, 0, radius << 1, radius << 1);
        setMeasuredDimension(diameter, diameter);
    }

    public void recycle() {
        // After this, loading mode skips the bitmap and draws only the rotation step.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public void setLoading(boolean loading) {
        // The bar is disabled while loading and enabled again afterwards.
        setEnabled(!loading);
        this.loading = loading;
        postInvalidate();
    }
}
