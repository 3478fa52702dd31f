/*
 * Plays a one-shot completion animation: a circle fades and grows in from its center, a foreground
 * arc sweeps around it from 12 o'clock, a check mark is traced inside, and then everything fades
 * and shrinks out. start resets the drawing state, rebuilds the check path for the current size
 * and runs four animators in sequence, 300 + 700 + 400 + 100 delay + 500 = 2000 ms in all. The
 * animated values alpha, inset, sweepAngle and drawingPathLength are plain fields read by onDraw,
 * which layers the background ring, the sweep arc and the check path in that order.
 */
package com.velbeno.drabelia.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velbeno.widget.R;

import app.ViewUtils;
import app.widget.event.DrawingPathLengthUpdateListener;
import app.widget.event.ResetProperty;
import app.widget.event.SweepAngleUpdateListener;

public class CleanUpView extends View {

  public static final int MAX_ALPHA = 255;
  public static final int FADE_IN_DURATION = 300;
  public static final int FADE_OUT_DURATION = 500;
  public static final int SWEEP_DURATION = 700;
  public static final int CHECK_DURATION = 400;
  public static final int FADE_OUT_DELAY = 100;
  public static final int FULL_CIRCLE = 360;
  public static final int START_ANGLE = -90;

  /**
   * Animating inset shrinks the drawn circles toward the center; its setter invalidates, which
   * also redraws frames whose alpha changed.
   */
  public static final Property<CleanUpView, Float> INSET_PROPERTY =
      new Property<CleanUpView, Float>(Float.class, null) {
        @Override
        public Float get(CleanUpView bouncer) {
          return bouncer.inset;
        }

        @Override
        public void set(CleanUpView bouncer, Float floatValue) {
          bouncer.inset = floatValue;
          bouncer.invalidate();
        }
      };

  public static final Property<CleanUpView, Float> PROGRESS_PROPERTY =
      new ResetProperty(Float.class, null);

  public static final Property<CleanUpView, Integer> ALPHA_PROPERTY =
      new Property<CleanUpView, Integer>(Integer.class, null) {
        @Override
        public Integer get(CleanUpView bouncer) {
          return bouncer.alpha;
        }

        @Override
        public void set(CleanUpView bouncer, Integer alpha) {
          // There is no invalidate here; both fade animators animate INSET_PROPERTY alongside
          // alpha, and that setter triggers the redraw.
          bouncer.alpha = alpha;
        }
      };

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF bounds = new RectF();
  public final RectF arcBounds = new RectF();

  public final Path partialPath = new Path();
  public final Path checkPath = new Path();
  /**
   * Holds checkPath after buildCheckPath, so drawCheckPath can cut partial segments from it
   * without measuring again.
   */
  public final PathMeasure pathMeasure = new PathMeasure();
  public float checkPathLength;

  public float drawingPathLength;
  public float inset;
  public int sweepAngle;
  public int alpha;

  public int strokeWidth;
  public int foregroundColor;
  public int mBackgroundColor;

  public AnimatorSet animatorSet;
  public Animator.AnimatorListener animatorListener;

  public CleanUpView(Context context) {
    this(context, null);
  }

  public CleanUpView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    readAttributes(context, attrs);
    initPaint();
  }

  private void initPaint() {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(foregroundColor);
  }

  private void drawBackground(Canvas canvas) {
    // no need to draw background when circle is full
    if (sweepAngle == FULL_CIRCLE) {
      return;
    }

    // update bounds with inset
    arcBounds.set(bounds);
    arcBounds.inset(inset, inset);

    paint.setColor(mBackgroundColor);
    // setColor replaces the paint's alpha with the color's own alpha, so setAlpha must come after
    // it.
    paint.setAlpha(alpha);
    canvas.drawArc(arcBounds, -90, 360, false, paint);
  }

  private void drawCheckPath(Canvas canvas) {
    if (drawingPathLength == 0) {
      return;
    }

    paint.setColor(foregroundColor);
    paint.setAlpha(alpha);

    if (drawingPathLength >= checkPathLength) {
      // draw full check path
      canvas.drawPath(checkPath, paint);
    } else {
      // draw part of check path
      partialPath.reset();
      // Copies the first drawingPathLength pixels of the check into partialPath, starting with a
      // moveTo so no stray line joins it from the origin.
      pathMeasure.getSegment(0f, drawingPathLength, partialPath, true);
      canvas.drawPath(partialPath, paint);
    }
  }

  private void drawSweep(Canvas canvas) {
    if (sweepAngle == 0) {
      return;
    }

    arcBounds.set(bounds);
    arcBounds.inset(inset, inset);

    paint.setColor(foregroundColor);
    paint.setAlpha(alpha);
    // START_ANGLE -90 is 12 o'clock; the arc grows clockwise by sweepAngle degrees.
    canvas.drawArc(arcBounds, START_ANGLE, sweepAngle, false, paint);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawBackground(canvas);
    drawSweep(canvas);
    drawCheckPath(canvas);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // create bounds that fit inside this view
    int radius = Math.min(w, h) / 2;
    // Largest centered square, shrunk by half the stroke so the line stays inside the view; w 200,
    // h 100 and stroke 4 give (52, 2, 148, 98).
    bounds.set(w / 2 - radius, h / 2 - radius, w / 2 + radius, h / 2 + radius);
    bounds.inset(strokeWidth / 2f, strokeWidth / 2f);

    // reset arc bounds and rebuild check path
    resetBounds();
  }

  /**
   * Static entry point to the private resetProgress for callers outside this class.
   */
  public static void reset(CleanUpView view) {
    view.resetProgress();
  }

  private void resetProgress() {
    // initial state
    sweepAngle = 0;
    drawingPathLength = 0;

    // reset bounds
    resetBounds();

    invalidate();
  }

  private void resetBounds() {
    // arcBounds may still hold the inset rect from the last frame, so it is restored before the
    // check path is built from it.
    arcBounds.set(bounds);

    // reset check path
    buildCheckPath();
  }

  private void buildCheckPath() {
    // (0.25, 0.45) --> (0.4, 0.65) --> (0.75, 0.4)
    checkPath.reset();
    // Coordinates are fractions of arcBounds, so the check scales with the view; in a 100 x 100
    // box the two strokes are 25 and about 43.01 long, about 68.01 in total.
    checkPath.moveTo(arcBounds.left + 0.25f * arcBounds.width(),
        arcBounds.top + 0.45f * arcBounds.height());
    checkPath.lineTo(arcBounds.left + 0.4f * arcBounds.width(),
        arcBounds.top + 0.65f * arcBounds.height());
    checkPath.lineTo(arcBounds.left + 0.75f * arcBounds.width(),
        arcBounds.top + 0.4f * arcBounds.height());

    pathMeasure.setPath(checkPath, false /* forceClosed */);
    // This length is the end value of the check animator, so the path must be built for the
    // current size before createAnimator runs.
    checkPathLength = pathMeasure.getLength();
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Nzd);
    foregroundColor = a.getColor(R.styleable.Nzd_nzd_foregroundColor, Color.YELLOW);
    mBackgroundColor = a.getColor(R.styleable.Nzd_nzd_backgroundColor, Color.GRAY);
    // getDimensionPixelSize rounds the attribute to whole pixels; the fallback is 1 dp.
    strokeWidth = a.getDimensionPixelSize(R.styleable.Nzd_nzd_strokeWidth,
        ViewUtils.dip2px(getContext().getApplicationContext(), 1.0f));
    a.recycle();
  }

  private AnimatorSet createAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();

    // Inset starts at half the bounds height, which collapses the circle to its center, and opens
    // to 0 as alpha rises to full.
    ObjectAnimator fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofInt(ALPHA_PROPERTY, 0, MAX_ALPHA),
        PropertyValuesHolder.ofFloat(INSET_PROPERTY, bounds.height() / 2f, 0f));
    fadeInAnimator.setInterpolator(new LinearInterpolator());
    fadeInAnimator.setDuration(FADE_IN_DURATION);

    final ValueAnimator swingAnimator = ValueAnimator.ofInt(0, FULL_CIRCLE);
    swingAnimator.setInterpolator(new LinearInterpolator());
    swingAnimator.setDuration(SWEEP_DURATION);
    swingAnimator.addUpdateListener(new SweepAngleUpdateListener(this));

    // Animates up to the length measured when the set is built; a size change during the run does
    // not update it.
    ValueAnimator checkAnimator = ValueAnimator.ofFloat(0, checkPathLength);
    checkAnimator.setInterpolator(new LinearInterpolator());
    checkAnimator.setDuration(CHECK_DURATION);
    checkAnimator.addUpdateListener(new DrawingPathLengthUpdateListener(this));

    // Mirrors the fade-in and also drives PROGRESS_PROPERTY from 0 to 1 through ResetProperty.
    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofInt(ALPHA_PROPERTY, MAX_ALPHA, 0),
        PropertyValuesHolder.ofFloat(INSET_PROPERTY, 0f, bounds.height() / 2f),
        PropertyValuesHolder.ofFloat(PROGRESS_PROPERTY, 0.f, 1.f));
    fadeOutAnimator.setInterpolator(new LinearInterpolator());
    fadeOutAnimator.setDuration(FADE_OUT_DURATION);
    fadeOutAnimator.setStartDelay(FADE_OUT_DELAY);

    animatorSet.playSequentially(fadeInAnimator, swingAnimator, checkAnimator, fadeOutAnimator);

    // The listener is attached only when the set is built, so setAnimatorListener must be called
    // before start to affect that run.
    if (animatorListener != null) {
      animatorSet.addListener(animatorListener);
    }

    return animatorSet;
  }

  public void start() {

    // reset progress state
    resetProgress();

    // start a new animator set
    animatorSet = createAnimator();
    animatorSet.start();
  }

  /**
   * Stops the current set; this method does not itself reset sweepAngle, drawingPathLength or
   * alpha.
   */
  public void cancel() {
    if (animatorSet != null) {
      animatorSet.cancel();
    }
  }

  public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
    this.animatorListener = animatorListener;
  }

  public void setDrawingPathLength(float drawingPathLength) {
    this.drawingPathLength = drawingPathLength;
    invalidate();
  }

  public void setSweepAngle(int sweepAngle) {
    this.sweepAngle = sweepAngle;
    invalidate();
  }
}
