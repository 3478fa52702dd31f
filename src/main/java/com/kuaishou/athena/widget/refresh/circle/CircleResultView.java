/*
 * Lifecycle of the result view: onPrepare makes the text visible, zeroes the circle radius and
 * starts a CircleResultAnimation on the text view. onHide hides and clears the text, which also
 * makes isAvailable false. The radius field and the maxRadius computed on resize are exposed
 * through static accessors, and each draw paints the circle with the current radius.
 */
package com.kuaishou.athena.widget.refresh.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.helper.StringUtils2;
import app.widget.refresh.anim.RefreshCallbacks;
import ui.refresh.circle.CircleResultAnimation;
import ui.refresh.circle.CircleResultViewBinding;

/**
 * Shows the refresh result text over a filled circle drawn behind it.
 */
public class CircleResultView extends FrameLayout implements RefreshCallbacks, ViewBindingProvider {
  @BindView(R.id.result)
  public TextView result;

  public float radius;
  public float maxRadius;
  public Paint paint;
  /**
   * Applied to the animation in onPrepare on every run; duration is in milliseconds.
   */
  public long duration = 300;
  public Interpolator interpolator = new DecelerateInterpolator();
  public Animation animation = new CircleResultAnimation(this);

  public CircleResultView(@NonNull Context context) {
    this(context, null);
  }

  public CircleResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.ZUg, this);
    ButterKnife.bind(this, this);

    paint = new Paint();
    // Default circle color; setBackgroundColor later replaces it on this paint.
    paint.setColor(0xfff5f5f5);
    paint.setStyle(Paint.Style.FILL);
  }

  public void setResult(String result) {
    this.result.setText(result);
  }

  public void setTextColor(int color) {
    if (result != null) {
      result.setTextColor(color);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Half the diagonal, so a centered circle of this radius covers every corner: a 300×400 view
    // gives hypot 500 and maxRadius 250.
    maxRadius = (float) (Math.hypot(w, h) / 2.0);
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingTime) {
    // drawChild runs for every child before it is drawn, so the circle lands beneath the child and
    // only while the text is visible.
    if (result.getVisibility() == View.VISIBLE) {
      canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
    }
    return super.drawChild(canvas, child, drawingTime);
  }

  // Static accessors for the circle radii.
  public static float setRadius(CircleResultView object, float value) {
    object.radius = value;
    return value;
  }

  public static float getMaxRadius(CircleResultView object) {
    return object.maxRadius;
  }

  @Override
  public void onPrepare() {
    result.setVisibility(View.VISIBLE);
    // An earlier run is cleared and the radius zeroed before the animation is reset and restarted,
    // so each result starts from an empty circle; fillAfter keeps the final state once it ends.
    result.clearAnimation();
    radius = 0;
    animation.reset();
    animation.setInterpolator(interpolator);
    animation.setFillAfter(true);
    animation.setDuration(duration);
    result.startAnimation(animation);
  }

  @Override
  public void onHide() {
    result.setVisibility(INVISIBLE);
    result.clearAnimation();
    // Clearing the text makes isAvailable return false until a new result is set.
    result.setText(null);
  }

  @Override
  public void onRefreshEnd() {
  }

  @Override
  public boolean isAvailable() {
    return result != null && !StringUtils2.isEmpty(result.getText());
  }

  @Override
  public void setBackgroundColor(int color) {
    // Recolors the circle paint instead of the view background; the null check covers a call made
    // before the constructor has created the paint.
    if (paint != null) {
      paint.setColor(color);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new CircleResultViewBinding((CircleResultView) target, source);
  }
}
