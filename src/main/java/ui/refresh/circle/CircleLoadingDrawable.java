/*
 * Draws a stroked circle centred in the drawable's bounds, used as a loading indicator. While not
 * running, setProgress sets the stroke width and colour from a 0–1 progress value. start() sets
 * running, after which every draw() recomputes the radius from the wall clock and requests another
 * frame, so the circle keeps pulsing until reset() clears running. onBoundsChange must run before
 * the first draw, because it sets the radius range that updateRadius interpolates across.
 */
package ui.refresh.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;
import app.util2.AppUtils;

public class CircleLoadingDrawable extends Drawable {
  public float startRadius;
  public float endRadius;
  public float currentRadius;

  public int startColor = 0xFFD8D8D8;
  public int endColor = 0xFFFF5800;
  public boolean running = false;
  public long startTime = -1;
  public long duration = 1_000;

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public int minStrokeWidth;
  public int maxStrokeWidth;

  public float strokeWidth;

  public CircleLoadingDrawable(Context context) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(startColor);
    minStrokeWidth = AppUtils.dipToPx(2.0F);
    maxStrokeWidth = AppUtils.dipToPx(6.0F);
    strokeWidth = minStrokeWidth;
    paint.setStrokeWidth(minStrokeWidth);
  }

  public void start() {
    if (running) {
      return;
    }
    running = true;
    // Setting -1 makes the next updateRadius take that frame's time as the start of the pulse.
    startTime = -1;
    invalidateSelf();
  }

  /**
   * Returns without changes when not running, so the radius keeps its last value (startRadius
   * after onBoundsChange or reset).
   */
  private void updateRadius() {
    if (!running) {
      return;
    }
    long t = System.currentTimeMillis();
    if (startTime == -1) {
      startTime = t;
    }

    // pulse oscillates between 0 and 1 once per duration
    float p = (float) Math.cos((t - startTime) * 1.0f / duration * Math.PI * 2);
    float gap = endRadius - startRadius;
    float pulse = 0.5f + p * 0.5f;
    // pulse 1 gives startRadius and pulse 0 gives endRadius. With a duration of 1000 ms, the
    // circle is largest at 0 ms, halfway at 250 ms and smallest at 500 ms.
    currentRadius = startRadius + gap * (1.0f - pulse);
  }

  public void setProgress(float progress) {
    if (running) {
      return;
    }
    progress = Math.min(1.0f, Math.max(0.0f, progress));
    // Linear between the two widths: progress 0.5 with widths of 2 and 6 px gives 4 px.
    strokeWidth = Math.min(1.0f, Math.max(0.0f, progress)) * (maxStrokeWidth - minStrokeWidth) + minStrokeWidth;
    paint.setStrokeWidth(strokeWidth);
    // Below progress 0.5 the factor is 0, so the colour stays startColor. Progress 0.75 gives a
    // factor of 0.5 (a half blend), and progress 1 gives endColor.
    float blendFactor = Math.max(0, (progress - 0.5f) / 0.5f);
    paint.setColor(ColorUtils.blendARGB(startColor, endColor, blendFactor));
    invalidateSelf();
  }

  public void setColors(int startColor, int endColor) {
    this.startColor = startColor;
    this.endColor = endColor;
    paint.setColor(startColor);
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();

    float cx = bounds.exactCenterX();
    float cy = bounds.exactCenterY();

    updateRadius();

    // The stroke is centred on the path, so subtracting half the width keeps the stroke's outer
    // edge at currentRadius.
    canvas.drawCircle(cx, cy, currentRadius - strokeWidth / 2.0f, paint);

    // Requesting a redraw from inside draw is what drives the animation frame after frame.
    if (running) {
      invalidateSelf();
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The largest circle fills the shorter side of the bounds, and the smallest circle is only as
    // wide as the maximum stroke.
    startRadius = Math.min(bounds.width(), bounds.height()) / 2.0f;
    endRadius = maxStrokeWidth;
    currentRadius = startRadius;
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * This changes state only; the drawable shows it on its next draw.
   */
  public void reset() {
    running = false;
    strokeWidth = minStrokeWidth;
    currentRadius = startRadius;
    paint.setColor(startColor);
  }
}
