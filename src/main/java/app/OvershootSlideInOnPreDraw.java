/*
 * Slides a view up from one measured height below its rest position to zero translation, with
 * overshoot, just before its next draw. Before starting, it measures how far the overshoot carries
 * the view past zero and grows the optional bottom view by that amount; that offset also goes to
 * the update and end listeners.
 */
package app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

public final class OvershootSlideInOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

  public final View target;
  public final float overshoot;
  public final int duration;
  public final View bottomView;
  public final boolean shouldPad;
  public final Animator.AnimatorListener listener;

  public OvershootSlideInOnPreDraw(View target, float overshoot, int duration, View bottomView,
                           boolean shouldPad, Animator.AnimatorListener listener) {
    this.target = target;
    this.overshoot = overshoot;
    this.duration = duration;
    this.bottomView = bottomView;
    this.shouldPad = shouldPad;
    this.listener = listener;
  }

  @Override
  public boolean onPreDraw() {
    float height = target.getMeasuredHeight();
    float distance = height;
    float overshoot = this.overshoot;

    // Places the view fully displaced before this frame draws, so it never appears at rest first.
    target.setTranslationY(distance);

    ValueAnimator animator = ValueAnimator.ofFloat(distance, 0);
    animator.setInterpolator(new OvershootInterpolator(overshoot));
    animator.setDuration(duration);

    // Time fraction at which the overshoot interpolator reaches its peak.
    float peakFraction = -(2 * overshoot) / (3 * (overshoot + 1)) + 1;

    // Seeks to the peak to read the most negative value; overshoot 2, duration 900 gives
    // peakFraction 5/9, so 500 ms.
    animator.setCurrentPlayTime((long) (duration * peakFraction));
    float animatedValue = (Float) animator.getAnimatedValue();
    final float from = 0;
    // Past zero the animated value is negative, so diff is the positive overshoot in pixels.
    float diff = from - animatedValue;
    int offsetDiff = Math.round(diff);
    if (bottomView != null) {
      bottomView.getLayoutParams().height += offsetDiff;
      bottomView.setPadding(
          bottomView.getPaddingLeft(), bottomView.getPaddingTop(),
          bottomView.getPaddingRight(), bottomView.getPaddingBottom() + offsetDiff);
    }
    // Rewinds before listeners are attached, so the peak seek never reaches them.
    animator.setCurrentPlayTime(0);
    animator.addUpdateListener(new OffsetUpdateListener(this, offsetDiff));
    animator.addListener(new AnimationEndListener(this, offsetDiff));

    animator.start();
    target.getViewTreeObserver().removeOnPreDrawListener(this);
    // Returning false cancels this draw; the listener was removed first, so it runs once.
    return false;
  }
}
