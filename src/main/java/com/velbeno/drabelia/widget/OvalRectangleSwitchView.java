/*
 * An image view whose solid-colour GradientDrawable background switches between rounded-rectangle
 * corners and fully round ends. applyShape sets the corner radius at once. animateToShape starts a
 * rebound spring from the current radius to the target and passes a RadiusListener built on this
 * view. The OVAL target is half the current height, so onLayout reapplies the stored shape once a
 * real height is known.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velbeno.widget.R;

import androidx.core.content.ContextCompat;

import app.ViewUtils;
import app.AnimationUtils2;
import app.widget.event.RadiusListener;
import com.facebook.rebound.Spring;

public class OvalRectangleSwitchView extends AppCompatImageView {
  public static final int RECTANGLE = 0;
  public static final int OVAL = 1;

  public int shape;
  public int currentRadius;
  public int rectangleRadius;
  public int mColor;
  public GradientDrawable background;

  public Spring radiusAnimator;

  public OvalRectangleSwitchView(Context context, AttributeSet attrs) {
    // Only the XML-inflation constructor exists; colour, rectangle radius and initial shape come
    // from attributes.
    super(context, attrs, 0);
    readAttributes(context, attrs);
    setupBackground();
  }

  private void setupBackground() {
    background = new GradientDrawable();
    background.setColor(mColor);
    background.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0});
    setBackgroundDrawable(background);
    applyShape(shape);
  }

  private void animateToShape(int shape) {
    this.shape = shape;
    // No spring starts when the radius is already at the target. Otherwise any running spring is
    // destroyed first, so two springs never drive the radius at once.
    if (currentRadius == getTargetRadius()) return;

    if (radiusAnimator != null) {
      radiusAnimator.destroy();
      radiusAnimator = null;
    }

    final int fromRadius = currentRadius;
    final int toRadius = getTargetRadius();
    radiusAnimator = AnimationUtils2.springWithCallback(fromRadius, toRadius,
        new RadiusListener(this));
  }

  private void applyShape(int shape) {
    this.shape = shape;

    // Before layout getHeight() is 0, so OVAL targets 0, which equals the initial currentRadius.
    // onLayout then applies height/2, e.g. 24 for a view 48 px tall.
    if (currentRadius == getTargetRadius()) return;

    final int toRadius = getTargetRadius();
    background.setCornerRadius(toRadius);
    currentRadius = toRadius;
  }

  private int getTargetRadius() {
    return shape == OVAL ? (getHeight() / 2) : rectangleRadius;
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    final TypedArray preferences =
        context.obtainStyledAttributes(attrs, R.styleable.OvalRectangleSwitchView);
    try {
      mColor = preferences.getColor(R.styleable.OvalRectangleSwitchView_backgroundColor,
          ContextCompat.getColor(context, R.color.oval_rectangle_switch_default_color));
      rectangleRadius =
          preferences.getDimensionPixelSize(R.styleable.OvalRectangleSwitchView_rectangleRadius,
              ViewUtils.dip2px(context, 4.0F));
      // Default 1 is OVAL; the rectangle radius above defaults to 4 dp.
      shape = preferences.getInt(R.styleable.OvalRectangleSwitchView_shape, 1);
    } catch (Exception e) {
    } finally {
      // Recycled in finally so it is released even if a read fails.
      preferences.recycle();
    }
  }

  public void animateToOval() {
    animateToShape(OVAL);
  }

  public void animateToRectangle() {
    animateToShape(RECTANGLE);
  }

  public void applyOval() {
    applyShape(OVAL);
  }

  public void applyRectangle() {
    applyShape(RECTANGLE);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    applyShape(shape);
  }
}
