/*
 * Draws a pull-to-refresh indicator as a stroked circle plus six spokes, and drives it by
 * positioning animators rather than running them. updateProgress clamps pull progress to 0..1 and
 * maps it onto one of three phases (pull, load, reset) by setting the current play time of the
 * matching animator, whose listener or properties act on this view. startLoading zeroes the angle
 * fields and starts an endlessly repeating rotation; while it runs, the circle is drawn with a
 * sweep gradient and the spokes are hidden. reset cancels the rotation and restores the
 * start-of-pull angles. The constructor reads attributes before initPaint because the paint uses
 * the parsed colors and stroke width, and it ends with reset so the first frame shows the
 * pull-start pose.
 */
package com.kuaishou.athena.widget.refresh;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.ViewUtils;
import app.widget.refresh.anim.RefreshIndicator;
import app.widget.refresh.anim.ShootRefreshViewOffsetProperty;
import app.widget.refresh.anim.ShootRefreshViewProgressUpdater;
import app.widget.refresh.anim.ShootRefreshViewRadiusUpdater;
import app.widget.refresh.anim.ShootRefreshViewScaleProperty;
import app.widget.refresh.anim.ShootRefreshViewSpinUpdater;

public class ShootRefreshView extends View implements RefreshIndicator {
  /**
   * Within this class the pull, load and reset animators are only positioned by updateProgress, so
   * their durations act as a progress scale; rotateAnimator is the one that is started, during
   * loading.
   */
  public ValueAnimator pullAnimator;
  public ValueAnimator loadAnimator;
  public ValueAnimator resetAnimator;
  public ValueAnimator rotateAnimator;
  /**
   * Shared by the circle and the spokes; drawSpokes clears the shader that drawSpinner may attach,
   * so spokes stroke in the plain main color.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int mainColor;
  public int gradientStartColor;
  public int gradientEndColor;
  public int strokeWidth;
  /**
   * Content area recomputed in onSizeChanged; radius, centerX and centerY are derived from it and
   * stay 0 until the first size change.
   */
  public final RectF bounds = new RectF();
  public int radius;
  public int centerX;
  public int centerY;
  /**
   * Angle state read by onDraw: tailAngle is in radians and shapes each spoke, offsetAngle is in
   * degrees and turns the whole spoke set, rotationAngle is in degrees and turns the loading
   * circle.
   */
  public float tailAngle;
  public float offsetAngle;
  public float rotationAngle;
  public Shader gradientShader;

  public ShootRefreshView(Context context) {
    this(context, null, 0);
  }

  public ShootRefreshView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShootRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
    initPaint();
    initAnimators();
    reset();
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Attributes are read by index into the styleable array, each with a fallback; the stroke
    // width falls back to 1dp converted to pixels.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Ufh);
    mainColor = attributes.getColor(2, Color.parseColor("#ffc6c6c6"));
    gradientStartColor = attributes.getColor(1, Color.parseColor("#ffababab"));
    gradientEndColor = attributes.getColor(0, Color.parseColor("#0dababab"));
    strokeWidth = attributes.getDimensionPixelSize(3, ViewUtils.dip2px(KwaiApp.theApp, 1.0f));
    attributes.recycle();

    // The gradient is centered at the origin because drawSpinner translates the canvas to the
    // circle's center first, so a sweep around (0, 0) follows the ring.
    gradientShader = new SweepGradient(0, 0,
        new int[]{ gradientStartColor, gradientEndColor },
        new float[]{ 0, 1 });
  }

  private void initPaint() {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(mainColor);
  }

  @SuppressWarnings("PointlessArithmeticExpression")
  private void initAnimators() {
    // With MIN_SPOKE_DEGREES about 30, pull values span about -255 to -135; the load phase's
    // offset range starts at that same -135 and ends at -15, and reset uses -255 as its offset, so
    // the three line up end to end.
    pullAnimator = ValueAnimator.ofFloat(-MIN_SPOKE_DEGREES / 2 - 4 * SPOKE_STEP_DEGREES, -MIN_SPOKE_DEGREES / 2 - 2 * SPOKE_STEP_DEGREES);
    pullAnimator.setInterpolator(new LinearInterpolator());
    pullAnimator.setDuration(PULL_PHASE_DURATION);
    pullAnimator.addUpdateListener(new ShootRefreshViewRadiusUpdater(this));

    // The load phase moves tailAngle from INITIAL_ANGLE_RAD down to MIN_SPOKE_RAD; both values are
    // applied through the two property objects rather than an update listener.
    PropertyValuesHolder tailAngleHolder = PropertyValuesHolder.ofFloat(TAIL_ANGLE_PROPERTY, INITIAL_ANGLE_RAD, MIN_SPOKE_RAD);
    PropertyValuesHolder offsetHolder = PropertyValuesHolder.ofFloat(OFFSET_ANGLE_PROPERTY, -MIN_SPOKE_DEGREES / 2 - 2 * SPOKE_STEP_DEGREES, -MIN_SPOKE_DEGREES / 2);
    loadAnimator = ObjectAnimator.ofPropertyValuesHolder(ShootRefreshView.this, tailAngleHolder, offsetHolder);
    loadAnimator.setInterpolator(new LinearInterpolator());
    loadAnimator.setDuration(LOAD_PHASE_DURATION);

    resetAnimator = ValueAnimator.ofFloat(MIN_SPOKE_RAD, 0);
    resetAnimator.setInterpolator(new LinearInterpolator());
    resetAnimator.setDuration(RESET_DURATION);
    resetAnimator.addUpdateListener(new ShootRefreshViewSpinUpdater(ShootRefreshView.this));

    // Repeats forever at 0 to 360 per 500 ms, so it keeps running until reset, startRefreshing or
    // detaching cancels it.
    rotateAnimator = ValueAnimator.ofFloat(0, FULL_CIRCLE_DEGREES);
    rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    rotateAnimator.setInterpolator(new LinearInterpolator());
    rotateAnimator.setDuration(ROTATE_DURATION);
    rotateAnimator.addUpdateListener(new ShootRefreshViewProgressUpdater(ShootRefreshView.this));
  }

  @Override
  public void updateProgress(float pullDistance, float pullProgress) {
    // Clamping keeps progress in 0..1: 1.3 becomes 1 and takes the end branch, -0.2 becomes 0 and
    // puts the pull animator at 0 ms. PULL_PROGRESS_END is 10000/15500 ≈ 0.645 and
    // LOAD_PROGRESS_END is 15000/15500 ≈ 0.968, so each phase gets a share of progress in
    // proportion to its duration.
    pullProgress = Math.min(MAX_PROGRESS, Math.max(0, pullProgress));
    if (pullProgress < PULL_PROGRESS_END) {
      /* pull */
      long position = (long) (pullProgress / PULL_PROGRESS_END * PULL_PHASE_DURATION);
      pullAnimator.setCurrentPlayTime(position);
    } else if (pullProgress < LOAD_PROGRESS_END) {
      /* load */
      long position = (long) ((pullProgress - PULL_PROGRESS_END) / (LOAD_PROGRESS_END - PULL_PROGRESS_END) * LOAD_PHASE_DURATION);
      loadAnimator.setCurrentPlayTime(position);
    } else if (pullProgress == MAX_PROGRESS) {
      /* end */
      long position = RESET_DURATION;
      resetAnimator.setCurrentPlayTime(position);
    } else {
      /* reset */
      long position = (long) ((pullProgress - LOAD_PROGRESS_END) / (MAX_PROGRESS - LOAD_PROGRESS_END) * RESET_DURATION);
      resetAnimator.setCurrentPlayTime(position);
    }
  }

  @Override
  public void startRefreshing() {
    // Cancelling stops the repeating spin, so drawSpinner no longer rotates the canvas.
    rotateAnimator.cancel();
  }

  @Override
  public void finish() {
  }

  @Override
  public void startLoading() {
    // Zeroing tailAngle keeps the spokes hidden even after the rotation stops, until a positive
    // angle is set again.
    rotationAngle = 0;
    offsetAngle = 0;
    tailAngle = 0;
    rotateAnimator.start();
  }

  @Override
  public void stop() {

  }

  @Override
  public void reset() {
    // Restores the pose at the very start of the pull phase: offsetAngle equals the pull range's
    // first value and tailAngle equals the load phase's first value. invalidate is needed because
    // changing the fields alone does not redraw.
    rotateAnimator.cancel();
    tailAngle = INITIAL_ANGLE_RAD;
    offsetAngle = -MIN_SPOKE_DEGREES / 2 - 4 * SPOKE_STEP_DEGREES;
    rotationAngle = 0;
    invalidate();
  }

  @Override
  public void onDetachedFromWindow() {
    // Resetting cancels the infinitely repeating rotateAnimator, which would otherwise keep
    // running after the view leaves the window.
    reset();
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawSpinner(canvas);
    drawSpokes(canvas);
  }

  private void drawSpinner(Canvas canvas) {
    canvas.save();
    { // scope
      canvas.translate(centerX, centerY);
      // While rotating, the canvas turns by rotationAngle - 90 so the gradient sweep starts at the
      // top; the shader is only reassigned when it differs.
      if (rotateAnimator.isRunning()) {
        canvas.rotate(rotationAngle + START_ANGLE_DEGREES);
        final Shader currentShader = paint.getShader();
        if (currentShader != gradientShader) {
          paint.setShader(gradientShader);
        }
      }
      canvas.drawCircle(0, 0, radius, paint);
    }
    canvas.restore();
  }

  private void drawSpokes(Canvas canvas) {
    // Spokes are hidden during the loading rotation and whenever tailAngle is not positive.
    if (tailAngle <= 0 || rotateAnimator.isRunning()) {
      return;
    } else {
      paint.setShader(null);
      canvas.save();
      { // scope
        canvas.translate(centerX, centerY);
        canvas.rotate(offsetAngle);
        // Each of the six spokes is turned a further 60 degrees counterclockwise (-60 × i), and
        // every one starts at the top of the circle, (0, -radius).
        for (int i = 0; i < 6; i++) {
          canvas.save();
          { // scope
            int angle = -SPOKE_STEP_DEGREES * i;
            canvas.rotate(angle);
            // For small tail angles the end point lies on the circle: with t = tan(tailAngle),
            // (2t/(t²+1), (t²-1)/(t²+1)) × radius equals (sin 2θ, -cos 2θ) × radius, a chord
            // ending 2·tailAngle clockwise from the top.
            if (tailAngle <= MIN_SPOKE_RAD) {
              double start = Math.tan(tailAngle);
              float x1 = (float) ((2 * start * radius) / (Math.pow(start, 2) + 1));
              float y1 = (float) ((Math.pow(start, 2) - 1) * radius / (Math.pow(start, 2) + 1));
              canvas.drawLine(0, -radius, x1, y1, paint);
            } else {
              // For larger angles the end point comes from tan(tailAngle) and tan(tailAngle +
              // SPOKE_ANGLE_RAD) in units of radius, which is why x1 and y1 are multiplied by
              // radius at drawLine.
              double start = Math.tan(tailAngle);
              double end = Math.tan(tailAngle + SPOKE_ANGLE_RAD);
              float x1 = (float) ((1 - SQRT_THREE * end) / (2 * (start - end)));
              float y1 = (float) ((2 * end - start - SQRT_THREE * start * end) / (2 * (start - end)));
              canvas.drawLine(0, -radius, x1 * radius, y1 * radius, paint);
            }
          }
          canvas.restore();
        }
      }
      canvas.restore();
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Example: a 100×80 view with no padding and strokeWidth 3 gives bounds 3..97 × 3..77, radius
    // 37 and center (50, 40); the inset keeps the stroke inside the view.
    bounds.set(0 + getPaddingLeft(), 0 + getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    bounds.inset(strokeWidth, strokeWidth);
    radius = (int) (Math.min(bounds.width(), bounds.height()) / 2.0f);
    centerX = (int) bounds.centerX();
    centerY = (int) bounds.centerY();
  }

  /**
   * Totals 15500 ms; the progress boundaries below divide phase durations by it.
   */
  public static final int TOTAL_DURATION = ShootRefreshView.PULL_PHASE_DURATION + ShootRefreshView.LOAD_PHASE_DURATION + ShootRefreshView.RESET_DURATION;

  public static final int SPOKE_STEP_DEGREES = 60;
  public static final int FULL_CIRCLE_DEGREES = 360;
  public static final int START_ANGLE_DEGREES = -90;
  /**
   * Derived from MIN_SPOKE_RAD through Math.toDegrees, about 30 degrees.
   */
  public static final float MIN_SPOKE_DEGREES = (float) Math.toDegrees(ShootRefreshView.MIN_SPOKE_RAD);

  public static final int PULL_PHASE_DURATION = 10 * 1000;
  public static final int LOAD_PHASE_DURATION = 5 * 1000;
  public static final int RESET_DURATION = 500;
  public static final int ROTATE_DURATION = 500;

  public static final float PULL_PROGRESS_END = PULL_PHASE_DURATION / (float) TOTAL_DURATION;
  public static final float LOAD_PROGRESS_END = (PULL_PHASE_DURATION + LOAD_PHASE_DURATION) / (float) TOTAL_DURATION;
  public static final float MAX_PROGRESS = 1;

  public static final float MIN_SPOKE_RAD = 0.5235988f;
  public static final float INITIAL_ANGLE_RAD = 1.25663706f;
  public static final float SPOKE_ANGLE_RAD = 1.0471976f;
  public static final float SQRT_THREE = (float) Math.sqrt(3);

  public static final Property<ShootRefreshView, Float> TAIL_ANGLE_PROPERTY = new ShootRefreshViewOffsetProperty(Float.class, null);
  public static final Property<ShootRefreshView, Float> OFFSET_ANGLE_PROPERTY = new ShootRefreshViewScaleProperty(Float.class, null);

  /**
   * The static setters return the stored value and do not invalidate, so a redraw has to be
   * requested separately for a change to show.
   */
  public static float setOffsetAngle(ShootRefreshView object, float value) {
    object.offsetAngle = value;
    return value;
  }

  public static float getOffsetAngle(ShootRefreshView object) {
    return object.offsetAngle;
  }

  public static float setTailAngle(ShootRefreshView object, float value) {
    object.tailAngle = value;
    return value;
  }

  public static float getTailAngle(ShootRefreshView object) {
    return object.tailAngle;
  }

  public static float setRotationAngle(ShootRefreshView object, float value) {
    object.rotationAngle = value;
    return value;
  }
}
