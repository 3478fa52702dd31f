/*
 * Shows a camera-switch icon that turns half a revolution each time start() is called. The
 * mIsRunning flag makes start() a no-op until stop() clears it. stop() also cancels the running
 * rotation, and the animator listener receives this view.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;

import app.widget.event.SwitchCameraAnimatorListener;

public class SwitchCameraView extends LinearLayout {
    /**
     * Target angle of the last rotation started. It is reduced modulo 360 before each new turn, so
     * it stays below 540.
     */
    public int rotationDegrees;
    public ViewPropertyAnimator animator;

    public View iconView;
    public boolean mIsRunning;

    public SwitchCameraView(Context context) {
        super(context, null, 0);
        initialize(context);
    }

    public SwitchCameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initialize(context);
    }

    public SwitchCameraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.switch_camera_layout, this, true);
        iconView = view.findViewById(R.id.switch_camera_icon);
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void start() {
        if (mIsRunning) {
            return;
        }

        mIsRunning = true;
        // For example, starts from 0 go 0→180, then 180→360, then 360 wraps to 0 and goes 0→180.
        // The icon always turns 180 degrees forward from where it appears to be.
        rotationDegrees = rotationDegrees % 360;
        iconView.setRotation(rotationDegrees);
        rotationDegrees += 180;
        // The icon animates to the new angle over 500 ms.
        animator = iconView.animate().setDuration(500).rotation(rotationDegrees).setListener(new SwitchCameraAnimatorListener(this));
    }

    public void stop() {
        mIsRunning = false;
        if (animator != null) {
            animator.cancel();
        }
    }
}
