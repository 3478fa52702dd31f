/*
 * Draws an indeterminate loading ring as one stroked arc that loops through four phases: start,
 * end, spin and fade. Each phase is a ValueAnimator whose update listener writes shared public
 * fields and requests a redraw. Four boolean flags mark the live phase, and onDraw draws the arc
 * for the first flag set, checked in the order start, end, spin, fade. When a phase's sweep
 * reaches its final value, its listener resets that phase and posts the next one. onDraw starts
 * the first phase, and the loop stops only at a start-phase frame where the view is not shown.
 */
package com.velbeno.drabelia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

public class LoadingCircle extends View {
    public static final int DEFAULT_TRACK_COLOR = Color.parseColor("#F2C7C7C7");
    /**
     * Base angle for the spin phase, and the value the start phase's offset grows to.
     */
    public final int topAngle = 90;
    /**
     * Side length used under wrap_content, multiplied by density in onMeasure.
     */
    public final int defaultSize = 25;
    /**
     * Longest arc any phase draws; the growing phases end at it and the shrinking phases begin
     * from it.
     */
    public final int maxSweep = 270;
    /**
     * Changed only by resetStart. Adding startOffset 0..90 makes the start phase begin at -90°
     * (the top) and end at 0°, which is where endStart begins.
     */
    public int startAngle = -90;
    public float startOffset = 0;
    public int sweepAngle = 0;
    public int spinSweep = 0;
    public float spinOffset = 0;
    public int endSweep = 270;
    public int endStart = 0;
    public int fadeSweep = 270;
    public int fadeStart = 135;
    public long shortDuration = 500; //ms
    public long longDuration = 1000; //ms
    public Paint paint;
    /**
     * Fallback until init replaces it with the display density.
     */
    public float density = 3;

    /**
     * Phase flags: each phase's sweep listener sets its flag on every frame, and the matching
     * reset method clears it.
     */
    public boolean startingArc = false;
    public boolean endingArc = false;
    public boolean spinningArc = false;
    public boolean fadingArc = false;
    /**
     * Set by the first startIfNeeded and cleared only when a start-phase frame finds the view
     * hidden; it keeps a second loop from starting.
     */
    public boolean animationStarted = false;
    public LoadingCircle(Context context) {
        super(context);
        init();
    }

    public LoadingCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(DEFAULT_TRACK_COLOR);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        // Raw pixels, not scaled by density.
        paint.setStrokeWidth(3);
    }

    private void animateEndSweep() {
        // End phase: the arc shrinks from 270° to nothing over 1000 ms while animateEndStart moves
        // its start from 0° to 450°, so the tail chases the head. 450° is 90° on the circle, where
        // the spin phase begins (topAngle + spinOffset 0).
        final ValueAnimator animation = ValueAnimator.ofInt(maxSweep, 0);
        animation.setRepeatCount(0);
        animation.setDuration(longDuration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addUpdateListener(animation1 -> {
            endingArc = true;
            endSweep = (Integer) animation1.getAnimatedValue();
            postInvalidate();
            // The last frame delivers the end value exactly, and that triggers the hand-off.
            // post() runs the next phase in a later main-thread message, after this listener
            // returns.
            if (endSweep == 0) {
                resetEnd();
                post(LoadingCircle.this::animateSpinSweep);
                animation1.cancel();
            }
        });
        animation.start();
        animateEndStart();
    }

    private void animateEndStart() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 450);
        animator.setRepeatCount(0);
        animator.setDuration(longDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        // This animator never redraws by itself; it runs for the same duration as the sweep
        // animator and relies on that animator's postInvalidate.
        animator.addUpdateListener(animation -> endStart = (Integer) animation.getAnimatedValue());
        animator.start();
    }

    /**
     * Fade phase: sweep goes from 270° to 0° while the start goes from 135° to 630°. 135° is where
     * the spin phase ends (90 + 45); 630° is 270°, i.e. -90°, where the start phase begins.
     */
    private void animateFadeSweep() {
        final ValueAnimator sweepAnimator = ValueAnimator.ofInt(maxSweep, 0);
        sweepAnimator.setDuration(longDuration);
        sweepAnimator.setRepeatCount(0);
        sweepAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAnimator.addUpdateListener(animation -> {
            fadingArc = true;
            fadeSweep = (Integer) animation.getAnimatedValue();
            postInvalidate();
            if (fadeSweep == 0) {
                resetFade();
                post(LoadingCircle.this::animateStartSweep);
                animation.cancel();
            }
        });
        sweepAnimator.start();
        animateFadeStart();
    }

    private void animateFadeStart() {
        ValueAnimator animator = ValueAnimator.ofInt(135, 630);
        animator.setDuration(longDuration);
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> fadeStart = (Integer) animation.getAnimatedValue());
        animator.start();
    }

    private void animateStartSweep() {
        final ValueAnimator animation = ValueAnimator.ofInt(0, maxSweep);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(shortDuration);
        animation.addUpdateListener(animation1 -> {
            // Only the start phase checks visibility. When the view or an ancestor is hidden or
            // detached, the loop ends here, and clearing animationStarted lets the next onDraw
            // restart it.
            if (!isShown()) {
                animation1.cancel();
                animationStarted = false;
                return;
            }
            startingArc = true;
            sweepAngle = (Integer) animation1.getAnimatedValue();
            postInvalidate();
            // Reaching maxSweep hands off to the end phase, which begins from the same 270° arc at
            // 0°.
            if (sweepAngle == maxSweep) {
                resetStart();
                post(LoadingCircle.this::animateEndSweep);
                animation1.cancel();
            }
        });
        animation.start();
        animateStartOffset();
    }

    private void animateSpinSweep() {
        // Spin phase: sweep goes from 0° to 270° over 500 ms at an accelerating pace while
        // animateSpinOffset turns the start from 90° to 135°.
        final ValueAnimator animation = ValueAnimator.ofInt(0, maxSweep);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(shortDuration);
        animation.addUpdateListener(animation1 -> {
            spinningArc = true;
            spinSweep = (Integer) animation1.getAnimatedValue();
            // The final frame skips postInvalidate; the fade phase's first frame redraws instead.
            if (spinSweep == maxSweep) {
                resetSpin();
                post(LoadingCircle.this::animateFadeSweep);
                animation1.cancel();
            } else {
                postInvalidate();
            }
        });
        animation.start();
        animateSpinOffset();
    }

    private void animateStartOffset() {
        ValueAnimator animator = ValueAnimator.ofInt(0, topAngle);
        animator.setRepeatCount(0);
        animator.setDuration(shortDuration);
        animator.addUpdateListener(animation -> startOffset = (Integer) animation.getAnimatedValue());
        animator.start();
    }

    private void animateSpinOffset() {
        final ValueAnimator animator = ValueAnimator.ofInt(0, 45);
        animator.setRepeatCount(0);
        animator.setDuration(shortDuration);
        animator.addUpdateListener(animation -> spinOffset = (Integer) animation.getAnimatedValue());
        animator.start();
    }

    /**
     * Each reset restores its phase's fields so the next pass starts from the same values.
     * Clearing the flag lets onDraw fall through to the next phase's flag.
     */
    public void resetStart() {
        startAngle = -90;
        startOffset = 0;
        startingArc = false;
    }

    public void resetEnd() {
        endStart = 0;
        endSweep = maxSweep;
        endingArc = false;
    }

    public void resetSpin() {
        spinOffset = 0;
        spinSweep = 0;
        spinningArc = false;
    }

    public void resetFade() {
        fadeStart = 135;
        fadeSweep = maxSweep;
        fadingArc = false;
    }

    /**
     * Called from every onDraw, so the first draw starts the loop; later draws do nothing while a
     * loop is running.
     */
    public void startIfNeeded() {
        if (!animationStarted) {
            animateStartSweep();
            animationStarted = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed, so they go on to the parent.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        startIfNeeded();
        float left = 0;
        float top = 0;
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        final int paddingTop = getPaddingTop();
        float right = getWidth() - paddingRight;
        float bottom = getHeight() - paddingBottom;

        // The arc's oval is the padded content box. With the square size from onMeasure and equal
        // padding on opposite sides, it is a circle.
        final RectF mRectF = new RectF(left += paddingLeft, top += paddingTop, right, bottom);
        // Only one arc is drawn per frame, chosen by the first flag set in this order; with no
        // flag set, nothing is drawn.
        if (startingArc) {
            canvas.drawArc(mRectF, startAngle + startOffset, sweepAngle, false, paint);
        } else if (endingArc) {
            canvas.drawArc(mRectF, endStart, endSweep, false, paint);
        } else if (spinningArc) {
            canvas.drawArc(mRectF, spinOffset + topAngle, spinSweep, false, paint);
        } else if (fadingArc) {
            canvas.drawArc(mRectF, fadeStart, fadeSweep, false, paint);
        }
    }

    /**
     * 这里直接采用宽高中较小值计算
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int finalSize;
        // Both AT_MOST (typically wrap_content) gives density × defaultSize, e.g. 3.0 × 25 = 75
        // px. Otherwise the smaller offered size is used for both sides, e.g. 200 × 120 gives 120
        // × 120.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            finalSize = (int) (density * defaultSize);
        } else {
            finalSize = Math.min(heightSize, widthSize);
        }
        setMeasuredDimension(finalSize, finalSize);
    }
}
