/*
 * Progress ring that draws a 32dp icon centred over itself whenever the superclass is not in its
 * loading state. The icon is loaded and scaled once in each constructor, its square bounds are
 * recomputed on every size change, recycle frees it, and setIconResource swaps it for another
 * drawable.
 */
package com.kuaishou.athena.business.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.RoundnessProgressBar;

import app.log2.SpaceShipLog;
import app.util2.AppUtils;

public class PlayerCircleProgress extends RoundnessProgressBar {

    public Bitmap iconBitmap;
    public RectF iconBounds = new RectF();
    public Paint iconPaint;
    /**
     * Kept at half of iconSize so the bounds centre the icon: on a 100x80 px view with a 32 px
     * icon, the bounds are 34, 24, 66, 56.
     */
    public int iconSize = AppUtils.dipToPx(32.0F);
    public int iconHalfSize = AppUtils.dipToPx(16.0F);



    public PlayerCircleProgress(Context context) {
        super(context, null, 0);
        initIcon();
    }

    public PlayerCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initIcon();
    }

    private void initIcon() {
        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException; it is then
        // scaled to iconSize square without filtering.
        iconBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.Fyg)).getBitmap();
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, false);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setFilterBitmap(true);
        iconPaint.setDither(true);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is skipped so drawing does not touch freed pixels; the else branch
        // also logs while loading.
        if (iconBitmap != null && !iconBitmap.isRecycled() && !loading) {
            canvas.drawBitmap(iconBitmap, null, iconBounds, iconPaint);
        }else {
            SpaceShipLog.e(TAG,"iconBitmap  "+(iconBitmap == null ? "null" : iconBitmap.isRecycled()));
        }
    }




    private static final String TAG = "PlayerCircleProgress";
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes keep the previous bounds.
        if (w > 0 && h > 0) {

            iconBounds.left = w / 2f - iconHalfSize;
            iconBounds.top = h / 2f - iconHalfSize;
            iconBounds.right = iconBounds.left + iconSize;
            iconBounds.bottom = iconBounds.top + iconSize;
        }
    }

    @Override
    public void recycle() {
        SpaceShipLog.d(TAG,"recycle  ");
        super.recycle();
        // The guard stops a second recycle; afterwards onDraw skips the icon until setIconResource
        // loads a new one.
        if(iconBitmap != null && !iconBitmap.isRecycled()){
            iconBitmap.recycle();
        }
    }

    public void setIconResource(@DrawableRes int resId) {
        iconBitmap = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, false);

        // postInvalidate lets this run off the UI thread.
        postInvalidate();
    }


}
