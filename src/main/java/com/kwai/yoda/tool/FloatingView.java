/*
 * Abstract FrameLayout base for an overlay view that reports clicks to an optional
 * FloatingViewCallback. Every constructor runs init, which reads the status bar height, marks the
 * view clickable and caches the display size. The public touch fields, such as pressTime and the
 * down positions, are shared state for subclass touch handling. performClick notifies
 * clickListener before the framework's own click handling runs.
 */
package com.kwai.yoda.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logcat.FloatingViewCallback;

public abstract class FloatingView extends FrameLayout {

    public static final int DRAG_SLOP = 13;
    /**
     * Taps shorter than this many milliseconds count as clicks in LogcatFloatingView's
     * onTouchEvent.
     */
    public static final int CLICK_TIMEOUT_MS = 150;

    public int mScreenHeight;
    public int mScreenWidth;
    public float viewDownX;
    public float viewDownY;
    public float rawDownX;
    public float rawDownY;
    public long pressTime;
    public FloatingViewCallback clickListener;
    public int statusBarHeight;

    public FloatingView(@NonNull Context context) {
        super(context, null, 0);
        init();
    }

    public FloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public FloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void recordTouchDown(MotionEvent event) {
        viewDownX = getX();
        viewDownY = getY();
        rawDownX = event.getRawX();
        rawDownY = event.getRawY();
        pressTime = System.currentTimeMillis();
    }

    /**
     * Looks up the framework's status_bar_height dimension by name in the android package;
     * getIdentifier returns 0 when no such resource exists, so the result stays 0 in that case.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void init() {
        statusBarHeight = getStatusBarHeight(getContext());
        setClickable(true);
        updateScreenSize();
    }

    public void updateScreenSize() {
        // Subtracts the view's current width from the display width, e.g. 1080 - 300 = 780; during
        // construction getWidth() is still 0, so the value is the full display width until this
        // runs again after layout.
        mScreenWidth = getScreenWidth(getContext()) - getWidth();
        mScreenHeight = getScreenHeight(getContext());
    }

    public int getScreenHeight(Context context) {
        // Stays -1 if reading the display metrics throws; getScreenWidth follows the same rule.
        int screenHeight = -1;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenHeight;
    }

    public int getScreenWidth(Context context) {
        int screenWidth = -1;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenWidth;
    }

    @Override
    public boolean performClick() {
        // The callback runs first, and the return value comes from the framework's performClick
        // whether or not a listener is set.
        if (clickListener != null) {
            clickListener.onFloatingView(this);
        }
        return super.performClick();
    }
}
