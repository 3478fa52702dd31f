/*
 * Draws a round record button in three looks: INIT shows a ring, a filled inner circle and an
 * optional icon, PLAY shows a small filled circle, and PAUSE shows a rounded square. onStateChange
 * turns the view's selected state and the optional ResetCondition into a State. setState then
 * picks a FrameDrawer for the move from the previous State. Each transition drawer calls getRatio,
 * which times the animation from its first frame, keeps invalidating, and swaps in the still
 * drawer for the current State once mDuration has passed. onBoundsChange must run before drawing,
 * since it computes every radius and rect the drawers use.
 */
package com.velbeno.drabelia.util.audiorecord;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;

/**
 * Multi Presentation Drawable
 * INIT状态:最外层圈，中间圈，图标
 * PLAY状态：小圆
 * PAUSE状态：圆角矩形
 * 状态切换时按动画过渡
 */
public class RecordButtonDrawable extends Drawable {
    
    public enum State {
        INIT,
        PLAY,
        PAUSE
    }
    
    /**
     * Reused by the transition drawers on every frame, so draw allocates no new rect.
     */
    public final RectF animRect = new RectF();

    /**
     * Rounded square for PAUSE, centred in the bounds by onBoundsChange; moves to and from PAUSE
     * use half its width as their end size.
     */
    public RectF squareBounds = new RectF();

    public State mCurrentState = State.INIT;
    public int mColor;

    /**
     * Transition length in milliseconds; zero makes getRatio return the full ratio on the first
     * frame.
     */
    public long mDuration = 150;
    /**
     * -1 marks a transition not yet drawn; getRatio stores the time of its first frame here, so
     * timing starts at the first draw rather than at the state change.
     */
    public long mStartTime;

    public Paint paint;

    /**
     * Null until the first state change, so draw falls back to the INIT look.
     */
    public FrameDrawer frameDrawer;
    /**
     * Source State of the running transition; getRatio sets it to null when the transition ends,
     * which makes selectFrameDrawer pick the still drawer.
     */
    public State previousState = null;
    public Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public Drawable iconDrawable;
    public int ringColor;

    /**
     * Consulted only when the state set is not selected: true gives INIT, while false gives PLAY,
     * as does having no checker at all.
     */
    public interface ResetCondition {
        boolean shouldReset();
    }

    public ResetCondition stateChecker;
    public int centerX;
    public int centerY;
    public int outerRadius;
    public float cornerRadius;

    /**
     * maxRadius is the inner circle radius in INIT; minRadius, half of it, is the radius of the
     * PLAY circle.
     */
    public int maxRadius;
    public int minRadius;

    /**
     * All radii start at zero, so nothing has its proper size until setBounds triggers
     * onBoundsChange.
     */
    public RecordButtonDrawable(@Nullable Drawable iconDrawable, @ColorInt int color, @ColorInt int ringColor) {
        this.iconDrawable = iconDrawable;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        mColor = color;
        this.ringColor = ringColor;
    }

    public void setStateChecker(ResetCondition condition) {
        this.stateChecker = condition;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frameDrawer != null) {
            frameDrawer.draw(canvas);
        } else {
            drawInitState(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Returning true makes the framework pass view states to onStateChange, which drives every
     * State change.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int centerX = bounds.centerX();
        int centerY = bounds.centerY();

        int width = Math.min(bounds.width(), bounds.height());
        outerRadius = width / 2;

        // 减去外圈环宽
        int innerRadius = outerRadius - width * 2 / 74;

        this.centerX = centerX;
        this.centerY = centerY;
        // drawableW and drawableH hold the centre point, not sizes.
        float drawableW = centerX;
        float drawableH = centerY;
        if (iconDrawable != null) {
            // The icon gets a square centred on the button; with innerRadius 70 the offset is
            // about 40.
            float drawableCenterOffset = innerRadius * 0.5714286f;
            this.iconDrawable.setBounds((int) (drawableW - drawableCenterOffset), (int) (drawableH - drawableCenterOffset),
                    (int) (drawableW + drawableCenterOffset), (int) (drawableH + drawableCenterOffset));
        }

        maxRadius = innerRadius;
        // Example: innerRadius 70 gives maxRadius 70 and minRadius 35; integer halving also gives
        // 35 for 71.
        minRadius = maxRadius / 2;

        // With innerRadius 70 the square reaches about 25 on each side of the centre, and
        // cornerRadius comes out at about 10.
        float squareOffset = 0.35714287f * innerRadius;
        squareBounds.set(drawableW - squareOffset, drawableH - squareOffset,
                drawableW + squareOffset, drawableH + squareOffset);
        cornerRadius = innerRadius * 0.14285714285714285f;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // The icon state is forwarded first, so an icon change still counts in the return value
        // when the button State stays the same.
        boolean iconChanged = iconDrawable != null && iconDrawable.isStateful() ? iconDrawable.setState(stateSet) : false;
        boolean selected = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_selected) {
                selected = true;
                break;
            }
        }
        boolean processed;
        if (selected) {
            processed = setState(State.PAUSE);
        } else {
            // Leaving selected goes to PLAY unless the checker asks for a reset.
            boolean shouldResetState = stateChecker != null && stateChecker.shouldReset();
            processed = setState(!shouldResetState ? State.PLAY : State.INIT);
        }
        // True when either the button State or the icon changed, which tells the framework to
        // redraw.
        return processed | iconChanged;
    }

    /**
     * Animates to INIT from the current State, and does nothing when the State is already INIT.
     */
    public void reset() {
        setState(State.INIT);
    }
    
    /**
     * An equal State returns false so no animation restarts; otherwise it records the source,
     * resets the timer sentinel, picks the transition drawer and requests a redraw.
     */
    private boolean setState(State newState) {
        if (newState == mCurrentState) {
            return false;
        }

        previousState = mCurrentState;
        mCurrentState = newState;
        mStartTime = -1;
        selectFrameDrawer();
        invalidateSelf();
        return true;
    }

    /**
     * With previousState set, picks the transition from it to mCurrentState; with null (after
     * getRatio finishes), picks the still drawer: the INIT look, the rounded square or the small
     * circle.
     */
    private void selectFrameDrawer() {
        switch (this.mCurrentState) {
            case INIT: {
                if (previousState == State.PAUSE) {
                    frameDrawer = this::drawPauseToInit;
                }
                else if (previousState == State.PLAY) {
                    frameDrawer = this::drawPlayToInit;
                } else {
                    frameDrawer = this::drawInitState;
                }
                break;
            }
            case PAUSE: {
                if (previousState == State.INIT) {
                    frameDrawer = this::drawInitToPause;
                } else if (previousState == State.PLAY) {
                    frameDrawer = this::drawPlayToPause;
                } else {
                    frameDrawer = canvas -> drawRoundedSquare(canvas);
                }
                break;
            }
            case PLAY: {
                if (previousState == State.INIT) {
                    frameDrawer = this::drawInitToPlay;
                } else if (previousState == State.PAUSE) {
                    frameDrawer = this::drawPauseToPlay;
                } else {
                    frameDrawer = this::drawPlayingCircle;
                }
                break;
            }
        }
    }


    private void drawPlayingCircle(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, minRadius, paint);
    }

    /**
     * Example with mDuration 150: a frame 75 ms after the first gives a linear 0.5, which the
     * accelerate-decelerate curve also maps to 0.5, and at 150 ms or later the result is 1. The
     * finishing frame swaps in a still drawer that does not invalidate, so the frame loop stops
     * after one more draw.
     */
    private float getRatio() {
        long curTime = System.currentTimeMillis();
        if (mStartTime == -1) {
            mStartTime = curTime;
        }
        long diff = curTime - mStartTime;
        if (diff >= mDuration) {
            previousState = null;
            selectFrameDrawer();
        }

        // Clamped below because a late frame can land well past mDuration.
        float linearRatio = mDuration == 0 ? 1.0f : (diff * 1.0f / mDuration);
        invalidateSelf();
        return mInterpolator.getInterpolation(Math.min(1.0f, linearRatio));
    }
    
    /**
     * Draws the ring first and the inner circle over it, so only a band of outerRadius minus
     * maxRadius shows. The paint colour is put back to mColor because the other drawers use paint
     * as it is. iconDrawable may be null, in which case no icon is drawn.
     */
    private void drawInitState(Canvas canvas) {
        paint.setColor(ringColor);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        paint.setColor(mColor);
        canvas.drawCircle(centerX, centerY, maxRadius, paint);
        if (iconDrawable != null) {
            iconDrawable.draw(canvas);
        }
    }

    /**
     * The half side shrinks from maxRadius to half the square width, while the corner radius goes
     * from maxRadius, which draws a full circle, down to cornerRadius. No ring is drawn during the
     * move.
     */
    private void drawInitToPause(Canvas canvas) {
        // drawable alpha, 从大变小
        // 圆形到圆角矩形，从大到小, 圆角从大到小

        float ratio = getRatio();

        float width = squareBounds.width() / 2;
        float left = interpolate(maxRadius, width, ratio);
        // This local shadows the field this.cornerRadius, which is the end value.
        float cornerRadius = interpolate(maxRadius, this.cornerRadius, ratio);

        animRect.set(centerX - left, centerY - left, centerX + left, centerY + left);
        canvas.drawRoundRect(animRect, cornerRadius, cornerRadius, paint);


        // The icon fades out over the first half: ratio 0.25 gives alpha (1 - 0.5) * 255 = 127,
        // and from ratio 0.5 on it is not drawn.
        if (ratio < 0.5f && iconDrawable != null) {
            iconDrawable.setAlpha((int) ((1 - ratio * 2) * 255));
            iconDrawable.draw(canvas);
        }
    }

    /**
     * Reverse of drawInitToPause: the square grows back into a circle of maxRadius, and the icon
     * fades in over the second half; for example, ratio 0.75 gives alpha 127.
     */
    private void drawPauseToInit(Canvas canvas) {
        // drawable alpha 从小变大
        // 圆角矩形到圆形，从小变大

        float ratio = getRatio();

        float width = squareBounds.width() / 2;

        float radius = interpolate(width, maxRadius, ratio);
        float cornerRadius = interpolate(this.cornerRadius, maxRadius, ratio);

        animRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawRoundRect(animRect, cornerRadius, cornerRadius, paint);

        if (ratio > 0.5f && iconDrawable != null) {
            iconDrawable.setAlpha((int) ((ratio * 2 - 1) * 255));
            iconDrawable.draw(canvas);
        }
    }

    /**
     * Half side and corner radius both end at minRadius, so the square finishes as the PLAY
     * circle.
     */
    private void drawPauseToPlay(Canvas canvas) {
        float ratio = getRatio();

        float width = squareBounds.width() / 2;
        float left = interpolate(width, minRadius, ratio);
        float cornerRadius = interpolate(this.cornerRadius, minRadius, ratio);

        animRect.set(centerX - left, centerY - left, centerX + left, centerY + left);
        canvas.drawRoundRect(animRect, cornerRadius, cornerRadius, paint);
    }

    /**
     * Reverse of drawPauseToPlay, starting from the PLAY circle.
     */
    private void drawPlayToPause(Canvas canvas) {
        // 圆形到圆角矩形，从大到小, 圆角从大到小

        float ratio = getRatio();

        float width = squareBounds.width() / 2;
        float left = interpolate(minRadius, width, ratio);
        float cornerRadius = interpolate(minRadius, this.cornerRadius, ratio);

        animRect.set(centerX - left, centerY - left, centerX + left, centerY + left);
        canvas.drawRoundRect(animRect, cornerRadius, cornerRadius, paint);
    }

    /**
     * The circle shrinks from maxRadius to minRadius, e.g. from 70 to 35, passing 52.5 at ratio
     * 0.5, while the icon fades out over the first half.
     */
    private void drawInitToPlay(Canvas canvas) {
        float ratio = getRatio();

        float min = minRadius;
        float radius = interpolate(maxRadius, min, ratio);

        canvas.drawCircle(centerX, centerY, radius, paint);
        if (ratio < 0.5f && iconDrawable != null) {
            iconDrawable.setAlpha((int) ((1 - ratio * 2) * 255));
            iconDrawable.draw(canvas);
        }
    }

    /**
     * The circle grows from minRadius back to maxRadius with the icon fading in over the second
     * half; the ring returns only when the still INIT drawer takes over.
     */
    private void drawPlayToInit(Canvas canvas) {
        float ratio = getRatio();

        float min = maxRadius;
        float radius = interpolate(minRadius, min, ratio);

        canvas.drawCircle(centerX, centerY, radius, paint);
        if (ratio > 0.5f && iconDrawable != null) {
            iconDrawable.setAlpha((int) ((ratio * 2 - 1) * 255));
            iconDrawable.draw(canvas);
        }
    }

    private void drawRoundedSquare(Canvas canvas) {
        canvas.drawRoundRect(squareBounds, cornerRadius, cornerRadius, paint);
    }

    /**
     * Linear blend: fraction 0 gives from and 1 gives to; e.g. 70 to 25 at 0.5 gives 47.5.
     */
    private static float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public int getOpacity() {
        // Only round shapes are filled and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One drawing step; selectFrameDrawer assigns method references or a lambda to it.
     */
    private interface FrameDrawer {
        void draw(Canvas canvas);
    }
}
