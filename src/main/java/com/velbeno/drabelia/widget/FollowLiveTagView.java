/*
 * Draws the TextView's text, then sweeps a soft gradient band across it from left to right,
 * clipped to a rounded rectangle. onSizeChanged sets the band width and builds the offscreen mask
 * and band bitmaps. startAnimation sets the start flag and asks for a first draw. Each onDraw
 * moves the band by shineStep, blends it into the rounded mask with SRC_IN on a saved layer, and
 * schedules the next frame 17 ms later while started. stopAnimation clears the flags, so the next
 * onDraw draws no band and schedules no frame.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;

import app.ViewUtils;
import androidx.core.graphics.ColorUtils;

public class FollowLiveTagView extends TextView {
    /**
     * Shared by both passes: onDraw uses it as a white fill for the mask and as a gradient shader
     * for the band, and turns its xfermode back off after blending.
     */
    public Paint paint;
    public Path shinePath;
    public RectF rect;
    /**
     * The view size from onSizeChanged; both bitmaps and the saved layer use it.
     */
    public int mWidth;
    public int mHeight;
    /**
     * 绘制速度
     */
    public double shineStep;
    /**
     * 宽度
     */
    public int shineWidth = -1;
    /**
     * 屏幕外
     */
    public float shineX = -9999F;
    /**
     * 渐变颜色
     */
    public int[] gradientColors;
    /**
     * Stops for gradientColors: faint at both edges and strongest at the centre of the band.
     */
    public float[] gradientPositions;
    public boolean mIsStart;
    /**
     * True while a redraw has been asked for but onDraw has not yet run; startAnimation checks it
     * so it does not post a second redraw.
     */
    public boolean invalidatePending;
    /**
     * Set once onDraw has drawn a band frame and cleared only by stopAnimation; with
     * invalidatePending it keeps startAnimation from starting a second chain of frames.
     */
    public boolean mIsRunning;

    /**
     * Delay between frames, about 59 frames per second.
     */
    public static final long FRAME_DELAY_MS = 17L;
    /**
     * Band width as a share of the content width: a 200 px content width gives a 140 px band.
     */
    public static final float SHINE_WIDTH_RATIO = 0.7f;

    /**
     * Rebuilt on each real size change and fully redrawn every frame.
     */
    public Canvas roundMaskCanvas;
    public Bitmap roundMaskBitmap;
    public Canvas shineCanvas;
    public Bitmap shineBitmap;

    /**
     * SRC_IN keeps band pixels only where the mask is opaque, so the band takes the rounded
     * outline.
     */
    public PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public FollowLiveTagView(Context context) {
        super(context);
        init();
    }

    public FollowLiveTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FollowLiveTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FollowLiveTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        paint = new Paint();
        shinePath = new Path();
        rect = new RectF();
        // Half a dp per frame; at 17 ms per frame the band moves about 29 dp per second.
        shineStep = ViewUtils.dip2px(getContext(), 0.5f);
        gradientColors = new int[3];
        // Same colour at alpha 25, 191 and 25 out of 255, so the edges are nearly clear and the
        // middle is about 75% opaque.
        gradientColors[0] = ColorUtils.setAlphaComponent(getResources().getColor(R.color.follow_live_tag_shine_color), 25);
        gradientColors[1] = ColorUtils.setAlphaComponent(getResources().getColor(R.color.follow_live_tag_shine_color), 191);
        gradientColors[2] = ColorUtils.setAlphaComponent(getResources().getColor(R.color.follow_live_tag_shine_color), 25);

        gradientPositions = new float[3];
        gradientPositions[0] = 0f;
        gradientPositions[1] = 0.5f;
        gradientPositions[2] = 1f;

        paint.setShader(null);

        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//抗抖动
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        invalidatePending = false;
        // No band until onSizeChanged has set shineWidth, which starts at -1, and startAnimation
        // has set mIsStart.
        if (this.shineWidth > -1 && mIsStart) {
            mIsRunning = true;


            // On the first frame, or once past the right edge, restart the band just left of the
            // content so it enters whole: paddingLeft 8 and shineWidth 140 give shineX -132.
            if (this.shineX > mWidth || this.shineX == -9999F) {
                this.shineX = getPaddingLeft() - this.shineWidth;
            }
            this.shineX = (float) (this.shineX + shineStep);


            // 记录高光的Path区域（前景）
            shinePath.reset();
            shinePath.moveTo(this.shineX, mHeight - getPaddingBottom());
            shinePath.lineTo(this.shineX + this.shineWidth, mHeight - getPaddingBottom());
            shinePath.lineTo(this.shineX + this.shineWidth, getPaddingTop());
            shinePath.lineTo(this.shineX, getPaddingTop());
            shinePath.close();

            // 记录区域（背景）
            rect.setEmpty();
            rect.set(0, 0, mWidth, mHeight);

            //绘制遮罩
            paint.setColor(Color.WHITE);
            paint.setShader(null);
            // Clear the last frame first, or old pixels would pile up in the bitmap.
            roundMaskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Rounded corners of 4 dp on both axes.
            roundMaskCanvas.drawRoundRect(rect, ViewUtils.dip2px(getContext(), 4f), ViewUtils.dip2px(getContext(), 4f), paint);


            //创建渐变
            paint.setShader(new LinearGradient(this.shineX, 0,
                    this.shineX + shineWidth, 0, gradientColors,
                    gradientPositions, Shader.TileMode.CLAMP));

            //绘制高光
            shineCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The gradient spans shineX to shineX + shineWidth, the same span as the path.
            shineCanvas.drawPath(shinePath, paint);//画高光区域


            //利用 SRC_IN遮罩效果
            int layerId = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
            // The mask goes into the layer first as the destination; the band then keeps only what
            // lies over it.
            canvas.drawBitmap(roundMaskBitmap, 0, 0, paint);
            paint.setXfermode(srcInXfermode);
            canvas.drawBitmap(shineBitmap, 0, 0, paint);
            //清除设置， 防止影响别的地方
            paint.setXfermode(null);
            // Restoring blends the finished layer onto the view.
            canvas.restoreToCount(layerId);


            //如果停止了就不再绘制新的一帧
            if (mIsStart) {
                // Mark the next frame as pending so startAnimation does not post another one.
                invalidatePending = true;
                postInvalidateDelayed(FRAME_DELAY_MS);
            }
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        // For example width 220 with padding 10 and 10 gives (200) * 0.7 = 140.
        shineWidth = (int) ((mWidth - getPaddingLeft() - getPaddingRight()) * SHINE_WIDTH_RATIO);

        // Rebuild only for a non-empty size that has changed.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            roundMaskBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            roundMaskCanvas = new Canvas(roundMaskBitmap);
            shineBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            shineCanvas = new Canvas(shineBitmap);
        }

        // Starts the animation if it was asked for before the view had a size.
        if (shineWidth > 0 && mIsStart) {
            startAnimation();
        }
    }

    /**
     * postInvalidate lets this be called from any thread.
     */
    public void startAnimation() {
        mIsStart = true;

        if (!mIsRunning && !invalidatePending) {
            invalidatePending = true;
            postInvalidate();
        }

    }

    /**
     * shineX is not reset, so a later start resumes from where the band stopped.
     */
    public void stopAnimation() {
        invalidatePending = false;
        mIsStart = false;
        mIsRunning = false;
    }
}
