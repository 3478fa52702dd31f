/*
 * Extends the subsampling image view so that a registered listener hears about each finger release
 * after the view has handled the event. It also adds an animated way to set the scale.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.annotation.NonNull;

public class CustomSubsamplingScaleImageView extends SubsamplingScaleImageView {
    public OnTouchReleaseListener touchListener;

    public CustomSubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomSubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The parent's handling runs first and its result is returned unchanged; the listener only
        // observes the release.
        boolean consume = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                if (touchListener != null) {
                    touchListener.onTouchReleased();
                }
                break;
        }
        return consume;
    }

    /**
     * Animates to the given scale over 300 ms; when animateScale returns null, nothing happens.
     */
    public void setCurrentScale(float scale) {
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.AnimationBuilder animateScale = animateScale(scale);
        if (animateScale != null) {
            animateScale.withDuration(300L).start();
        }
    }

    public void setListener(OnTouchReleaseListener listener) {
        touchListener = listener;
    }


    public interface OnTouchReleaseListener {

        public void onTouchReleased();
    }
}
