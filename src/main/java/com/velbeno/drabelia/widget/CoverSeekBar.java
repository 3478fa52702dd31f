/*
 * A view that renders a frame drawable into a bitmap thumb and slides it horizontally inside its
 * bounds. A translucent black mask dims the area on either side of the thumb. Progress is a
 * fraction from 0 to 1 that maps to the thumb's left edge across the width the thumb can travel.
 * Touch drags the thumb, recomputes progress and reports start, change and stop to an optional
 * listener. Layout places the thumb from stored progress, and rescale rebuilds the bitmap at a
 * multiple of the frame width.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.widget.R;

public class CoverSeekBar extends View {
    public Bitmap thumbnailBitmap;
    public Paint maskPaint;
    public Rect thumbRect;
    public Rect leftMaskRect = new Rect();
    public Rect rightMaskRect = new Rect();
    public int frameWidth;
    public int frameHeight;
    public int touchOffset;
    public float mProgress;
    public OnCoverSeekBarChangeListener mListener;

    public CoverSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CoverSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoverSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        frameWidth = resources.getDimensionPixelSize(R.dimen.Zpd);
        frameHeight = resources.getDimensionPixelSize(R.dimen.Ypd);
        // The frame sizes must be read before this call, since the bitmap is sized from them;
        // thumbRect is still null here, so the thumb starts at left 0.
        prepareBitmap(1);
    }

    private void prepareBitmap(int scale) {
        Drawable frameBitmap = getResources().getDrawable(R.drawable.nsd);
        // Only the width is multiplied by scale; the drawable is stretched to fill the whole
        // bitmap.
        thumbnailBitmap = Bitmap.createBitmap(frameWidth * scale, frameHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnailBitmap);
        frameBitmap.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        frameBitmap.draw(canvas);
        int width = frameWidth * scale;
        // Keeps the previous left edge but clamps it so the thumb still fits; with measured width
        // 300, thumb width 120 and old left 250, left becomes min(250, 180) = 180, and a view
        // narrower than the thumb gives 0.
        int left = Math.max(0, Math.min(thumbRect == null ? 0 : thumbRect.left, getMeasuredWidth() - width));
        thumbRect = new Rect(left, 0, left + width, frameHeight);
        maskPaint = new Paint();
        maskPaint.setARGB(0x99, 0, 0, 0);
    }

    public void setProgress(float process) {
        // Only stores the clamped value and redraws; thumbRect is moved from mProgress in
        // onLayout.
        mProgress = Math.min(1, Math.max(0, process));
        invalidate();
    }

    public void rescale(int scale) {
        prepareBitmap(scale);
        postInvalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbnailBitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled into thumbRect.
            canvas.drawBitmap(thumbnailBitmap, null, thumbRect, null);
            // Each mask is drawn only when there is space on that side, so a thumb at an edge dims
            // just one side.
            if (thumbRect.left > 0) {
                leftMaskRect.set(0, 0, thumbRect.left, getHeight());
                canvas.drawRect(leftMaskRect, maskPaint);
            }
            if (thumbRect.right < getWidth()) {
                rightMaskRect.set(thumbRect.right, 0, getWidth(), getHeight());
                canvas.drawRect(rightMaskRect, maskPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With width 400, thumb width 100 and progress 0.5, the thumb's left edge is 0.5 * 300 =
        // 150.
        thumbRect.offsetTo((int) (mProgress * (getWidth() - thumbRect.width())), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view still consumes touches, so they do not reach views behind it.
            return true;
        }
        int x = (int) event.getX();
        int left = thumbRect.left;
        int width = thumbRect.width();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching inside the thumb keeps the grab point; otherwise the thumb centers on the touch
                if (x - left >= 0 && x - left <= width) {
                    touchOffset = x - left;
                } else {
                    touchOffset = width / 2;
                    // Centers the thumb on the touch within bounds; with view width 400, thumb
                    // width 100 and x 20, 20 - 50 = -30 clamps to 0.
                    thumbRect.offsetTo(Math.max(0, Math.min(x - touchOffset, getWidth() - width)), 0);
                    invalidate();
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                thumbRect.offsetTo(Math.max(0, Math.min(x - touchOffset, getWidth() - width)), 0);
                // Inverse of the mapping in onLayout; left 150 with 400 - 100 travel gives 0.5.
                mProgress = (float) thumbRect.left / (getWidth() - thumbRect.width());
                if (mListener != null) {
                    mListener.onProgressChanged(this, mProgress);
                }
                // Up and cancel both end tracking, and stop is reported after the final change.
                if (event.getActionMasked() != MotionEvent.ACTION_MOVE && mListener != null) {
                    mListener.onStopTrackingTouch(this, mProgress);
                }
                invalidate();
                break;
        }
        return true;
    }

    public void setOnCoverSeekBarChangeListener(OnCoverSeekBarChangeListener l) {
        mListener = l;
    }

    public interface OnCoverSeekBarChangeListener {
        public void onStartTrackingTouch(CoverSeekBar coverSeekBar);

        public void onStopTrackingTouch(CoverSeekBar coverSeekBar, float progress);

        public void onProgressChanged(CoverSeekBar coverSeekBar, float progress);
    }

}
