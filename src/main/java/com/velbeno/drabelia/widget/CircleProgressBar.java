/*
 * ProgressBar that paints itself as a ring: a full background circle, a progress arc whose sweep
 * follows getProgress() over getMax(), and three line segments forming an upward arrow in the
 * progress color. Colors, stroke widths and radius come from styled attributes with dp defaults,
 * and onMeasure sizes the view to that circle whenever a dimension is not exact. setStatus stores
 * a Status value and requests a redraw. The constructor also builds a triangle Path from the
 * radius.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.velbeno.widget.R;

public class CircleProgressBar extends ProgressBar {

  public static final int DEFAULT_PROGRESS_COLOR = 0xFFFC00D1;
  public static final int DEFAULT_BACKGROUND_COLOR = 0xFFD3D6DA;
  public Path mPath;
  public static final int DEFAULT_PROGRESS_STROKE_DP = 1;
  public static final int DEFAULT_BACKGROUND_STROKE_DP = 1;
  public Status mStatus;
  public int checkSize;

  public CircleProgressBar(Context context) {
    this(context, null);
  }

  public enum Status {End, Starting}

  public Paint paint;
  public int radius;
  public int progressColor;
  public int backgroundColor;
  public int progressStrokeWidth;
  public int backgroundStrokeWidth;

  public CircleProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = new Paint();

    mStatus = Status.End;

    progressStrokeWidth = dpToPx(DEFAULT_PROGRESS_STROKE_DP);
    progressColor = DEFAULT_PROGRESS_COLOR;
    backgroundColor = DEFAULT_BACKGROUND_COLOR;
    backgroundStrokeWidth = dpToPx(DEFAULT_BACKGROUND_STROKE_DP);
    radius = dpToPx(10);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.Hzd);
    // An absent attribute yields opaque blue 0xFF0000FF, not the DEFAULT_PROGRESS_COLOR set above.
    progressColor = ta.getColor(R.styleable.Hzd_hzd_progressColor, 0xFF0000FF);
    backgroundColor = ta.getColor(R.styleable.Hzd_hzd_backgroundColor, DEFAULT_BACKGROUND_COLOR);
    // getDimension returns pixels as a float, truncated here; the fallback is the dp default
    // already converted.
    progressStrokeWidth = (int) ta
        .getDimension(R.styleable.Hzd_hzd_progressStrokeWidth, progressStrokeWidth);
    backgroundStrokeWidth = (int) ta
        .getDimension(R.styleable.Hzd_hzd_backgroundStrokeWidth, backgroundStrokeWidth);
    radius = (int) ta.getDimension(R.styleable.Hzd_hzd_radius, radius);

    ta.recycle();

    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeCap(Paint.Cap.ROUND);

    mPath = new Path();
    // right-pointing equilateral triangle
    checkSize = radius;
    // An equilateral triangle of side checkSize is sqrt(3)/2 * checkSize wide, and aOffset is half
    // of the diameter left over; with radius 30 that is (60 - 25.98) / 2 ≈ 17.01.
    float aOffset = (float) ((radius * 2 - Math.sqrt(3) / 2 * checkSize) / 2);
    // The left edge sits at 1.2 * aOffset, so for radius 30 the vertices are about (20.41, 15),
    // (20.41, 45) and (46.39, 30).
    mPath.moveTo((float) (aOffset * 0.2 + aOffset), radius - checkSize / 2);//起点
    mPath.lineTo((float) (aOffset * 0.2 + aOffset), radius + checkSize / 2);
    mPath.lineTo((float) (Math.sqrt(3) / 2 * checkSize + (float) (aOffset * 0.2 + aOffset)), radius);
    mPath.lineTo((float) (aOffset * 0.2 + aOffset), radius - checkSize / 2);
  }

  public int dpToPx(int dp) {
    return (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  public int spToPx(int sp) {
    return (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
  }

  public Status getStatus() {
    return mStatus;
  }

  @Override
  public synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // Shifts the origin past the padding so the circle is drawn in a box from (0, 0) to (2r, 2r).
    canvas.translate(getPaddingLeft(), getPaddingTop());

    final int progress = getProgress();

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(backgroundColor);
    paint.setStrokeWidth(backgroundStrokeWidth);
    canvas.drawCircle(radius, radius, radius, paint);

    paint.setColor(progressColor);
    paint.setStrokeWidth(progressStrokeWidth);
    // The 1.0f forces float division; progress 25 of max 100 gives 90 degrees, drawn clockwise
    // from the 3 o'clock position.
    final float sweep = progress * 1.0f / getMax() * 360;
    final RectF oval = new RectF(0, 0, radius * 2, radius * 2);
    canvas.drawArc(oval, 0, sweep, false, paint);
    // Integer math: with radius 30 the shaft runs from y 18 to 42, and the two heads end at (21,
    // 27) and (39, 27).
    canvas.drawLine(radius, radius * 3 / 5, radius, radius * 7 / 5, paint);
    canvas.drawLine(radius, radius * 3 / 5, radius * 7 / 10, radius * 9 / 10, paint);
    canvas.drawLine(radius, radius * 3 / 5, radius * 13 / 10, radius * 9 / 10, paint);

    canvas.restore();
  }

  @Override
  public synchronized void onMeasure(
      int widthMeasureSpec, int heightMeasureSpec) {

    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int maxStroke = Math.max(progressStrokeWidth, backgroundStrokeWidth);
    // 若未设置具体大小或math，设置大小
    if (heightMode != MeasureSpec.EXACTLY) {
      // Circle diameter plus padding plus the thicker stroke; with no padding, radius 30 and
      // strokes of 3 this gives 63 px, forced as EXACTLY.
      int exceptHeight = getPaddingTop() + getPaddingBottom() + radius * 2 + maxStroke;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptHeight, MeasureSpec.EXACTLY);
    }
    if (widthMode != MeasureSpec.EXACTLY) {
      int except_width = getPaddingLeft() + getPaddingRight() + radius * 2 + maxStroke;
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(except_width, MeasureSpec.EXACTLY);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setStatus(Status status) {
    this.mStatus = status;
    invalidate();
  }
}
