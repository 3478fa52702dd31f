package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ui.widget.ScaleHelpAnimatorListener;

/**
 * A frame that shrinks a little while pressed and springs back when let go; the release is
 * handled (as a click) once the spring-back has finished.
 */
public class ScaleHelpView extends FrameLayout {
    public static final float PRESSED_SCALE = 0.92f;
    public static final long DURATION = 100;

    public ScaleHelpView(Context context) {
        super(context);
    }

    public ScaleHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).setListener(null).start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().cancel();
                animate().scaleX(1f).scaleY(1f).setDuration(DURATION)
                        .setListener(new ScaleHelpAnimatorListener(this, MotionEvent.obtain(event))).start();
                return true;
            default:
                return true;
        }
    }

    /** A release inside the view is a click. */
    public void handleMotionEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()) {
            performClick();
        }
        event.recycle();
    }
}
