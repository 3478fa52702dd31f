/*
 * Seek bar that can draw a half-transparent marker dot at a fraction of its track. `setMarkThumb`
 * places the marker at once, or waits for `onSizeChanged` when the view has no width yet. `run`
 * clears the marker, either five minutes after marking or after a captured touch is released.
 * While the marker has a position, touches go first to a `GestureDetector`. When `thumbCaptured`
 * is true, moves are swallowed, `getProgress` reports the marker's progress, and release moves the
 * real progress there. Change callbacks reach the `SeekBarListener` only after `setListener`
 * registers this view as its own change listener.
 */
package com.kuaishou.athena.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.kuaishou.athena.R;

import androidx.core.view.ViewCompat;

import app.log2.SpaceShipLog;
import app.util2.AppUtils;
import app.util2.ResourceUtils;
import i.t.e.u.q.GestureListener;

public class LimitedMarkableSeekBar extends androidx.appcompat.widget.AppCompatSeekBar implements Runnable, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "LimitedMarkableSeekBar";
    public boolean marking = false;
    public float markDistance;
    public Drawable thumbDrawable;
    public final int thumbSize = AppUtils.dipToPx(6.0F);
    public boolean pendingMark;
    public float pendingMarkFraction;
    /**
     * -1 means unset; `drawThumb` fills `thumbX` and `thumbY`, and `run` resets all three to -1.
     */
    public float thumbX = -1;
    public float thumbY = -1;
    public int thumbProgress = -1;
    public int interval = AppUtils.dipToPx(44.0F);
    public boolean thumbCaptured;
    public GestureDetector detector;
    public SeekBarListener listener;

    public LimitedMarkableSeekBar(Context context) {
        super(context);

        init();
    }

    public LimitedMarkableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.seekBarStyle);

        init();
    }

    public LimitedMarkableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        detector = new GestureDetector(getContext(), new GestureListener(this));

        thumbDrawable = ResourceUtils.getDrawable(R.drawable.Ovg);
        // Bounds sit at the origin; `drawThumb` translates the canvas to place the dot, and alpha
        // 128 draws it half transparent.
        thumbDrawable.setBounds(0, 0, thumbSize, thumbSize);
        thumbDrawable.setAlpha(128);
    }

    private void applyThumbProgress() {
        // The two-argument `setProgress`, which animates, only exists from API 24 (N); older
        // versions jump directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(thumbProgress, true);
        } else {
            setProgress(thumbProgress);
        }
    }

    private void markAt(final float fraction, final int w) {
        marking = true;
        // Distance in pixels along the padded track, e.g. fraction 0.5, w 320 and padding 20 on
        // each side give 0.5 * 280 = 140.
        markDistance = fraction * (w - getPaddingLeft() - getPaddingRight()) * 1.0f;

        // Reset so that the next `drawThumb` recomputes progress from the new distance.
        thumbProgress = -1;

        SpaceShipLog.d(TAG, " markDistance  " + markDistance);
        // The mark is cleared after five minutes
        removeCallbacks(this);
        // Earlier posts are removed first, so only one clear is pending and each new mark restarts
        // the countdown.
        postDelayed(this, 300000);
        invalidate();
    }

    /**
     * Stops any pending clear, detaches the change callbacks and stops drawing the marker.
     */
    public void destroy() {
        removeCallbacks(this);
        setOnSeekBarChangeListener(null);
        marking = false;
        markDistance = 0;
        thumbProgress = -1;
    }

    @Override
    public synchronized int getProgress() {
        // While the marker is captured, callers see the marker's progress instead of the bar's
        // real progress.
        if (thumbCaptured) {
            SpaceShipLog.d(TAG, "getProgress   mThumbProgress    " + thumbProgress);
            return thumbProgress;
        }
        SpaceShipLog.d(TAG, "getProgress   normal    " + super.getProgress());
        return super.getProgress();
    }

    public static float getThumbX(LimitedMarkableSeekBar limitedMarkableSeekBar) {
        return limitedMarkableSeekBar.thumbX;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void applyThumbProgressTo(LimitedMarkableSeekBar limitedMarkableSeekBar) {
        limitedMarkableSeekBar.applyThumbProgress();
    }

    public void drawThumb(Canvas canvas) {
        if (null != thumbDrawable) {
            int save = canvas.save();
            // Centers the dot on the mark, e.g. markDistance 140, paddingLeft 20 and thumbSize 18
            // give 140 + 20 - 9 = 151; `thumbY` centers it vertically.
            thumbX = markDistance + getPaddingLeft() - (thumbSize >> 1);
            thumbY = (getHeight() >> 1) - (thumbSize >> 1);
            canvas.translate(thumbX, thumbY);
            thumbDrawable.draw(canvas);
            canvas.restoreToCount(save);

        }
        if (thumbProgress == -1) {
            // Derived from markDistance over the padded track, e.g. markDistance 140, track 280 and
            // max 100 give 50.
            thumbProgress = (int) (markDistance / ((getWidth() - getPaddingLeft() - getPaddingRight()) * 1.0f) * getMax() * 1.0f);
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The marker is only drawn between `markAt` and `run`.
        if (marking) {
            drawThumb(canvas);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A mark requested before layout is applied here with the first known width.
        if (pendingMark) {
            pendingMark = false;

            SpaceShipLog.d(TAG, " ww  " + w + "  getw  " + getWidth());
            markAt(pendingMarkFraction, w);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both values stay -1 until a marker is placed and drawn, so an unmarked bar handles
        // touches normally.
        if (thumbX > -1 && markDistance > -1) {
            // The detector sees every event while the marker exists, even when the result is
            // ignored below.
            boolean g = detector.onTouchEvent(event);
            boolean barrier = thumbCaptured;
            SpaceShipLog.d(TAG, "barrier   " + barrier + "  action   " + event.getAction());

            // A captured move is consumed, so the bar's own progress does not follow the finger.
            if (barrier && event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            } else if (barrier && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                // Capture ends first, so `getProgress` returns the real progress again. `run` is
                // only posted, so `applyThumbProgress` still reads the current `thumbProgress`
                // before `run` resets it to -1.
                thumbCaptured = false;
                removeCallbacks(this);
                post(this);
                applyThumbProgressTo(LimitedMarkableSeekBar.this);
                onStopTrackingTouch(this);
                return true;
            } else if (g) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void run() {

        marking = false;
        ViewCompat.postInvalidateOnAnimation(this);
        markDistance = -1;
        thumbProgress = -1;
        thumbX = -1;
        thumbY = -1;
        thumbCaptured = false;
    }

    public void setListener(SeekBarListener listener) {
        this.listener = listener;
        setOnSeekBarChangeListener(this);
    }

    public void setMarkThumb(float fraction) {
        SpaceShipLog.d(TAG, "setMarkThumb  ww  " + getWidth());

        // Width is 0 before layout, so the fraction is stored until `onSizeChanged` supplies a
        // width.
        if (getWidth() > 0) {
            markAt(fraction, getWidth());
        } else {
            pendingMark = true;
            pendingMarkFraction = fraction;
        }
    }

    /**
     * Mirrors the three `OnSeekBarChangeListener` callbacks that this view forwards.
     */
    public interface SeekBarListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

    }

}
