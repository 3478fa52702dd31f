package app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.Spannable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

/**
 * Class for centralize animation effects
 */
public final class AnimationUtils2 {
  public static final int SHORT_DURATION = 300;
  public static final int SPRING_FRICTION = 40;
  public static final int SPRING_TENSION = 700;

  /**
   * Cubic Bezier curve through the start point, two control points and the end point.
   */
  private static class BezierEvaluator implements TypeEvaluator<PointF> {
    public static final int CUBE_POWER = 3;
    public static final int FIRST_CONTROL_WEIGHT = 3;
    public static final int SQUARE_POWER = 2;
    public static final int SECOND_CONTROL_WEIGHT = 3;
    public PointF controlPoint1;
    public PointF controlPoint2;

    public BezierEvaluator(PointF pointF, PointF pointF2) {
      this.controlPoint1 = pointF;
      this.controlPoint2 = pointF2;
    }

    @Override
    public PointF evaluate(float f, PointF start, PointF end) {
      // A new PointF is returned on each call, so callers may keep the result.
      PointF point = new PointF();
      float x = (float) ((Math.pow((double) (1.0f - f), 3.0d) * ((double) start.x))
          + (Math.pow((double) (1.0f - f), 2.0d) * ((double) (controlPoint1.x * 3.0f * f)))
          + (Math.pow((double) f, 2.0d) * ((double) (controlPoint2.x * 3.0f)) * ((double) (1.0f - f)))
          + (Math.pow((double) f, 3.0d) * ((double) end.x)));
      float y = (float) ((Math.pow((double) (1.0f - f), 3.0d) * ((double) start.y))
          + (Math.pow((double) (1.0f - f), 2.0d) * ((double) (controlPoint1.y * 3.0f * f)))
          + (Math.pow((double) f, 2.0d) * ((double) (controlPoint2.y * 3.0f)) * ((double) (1.0f - f)))
          + (Math.pow((double) f, 3.0d) * ((double) end.y)));
      point.x = x;
      point.y = y;
      return point;
    }
  }

  public static abstract class ProgressSpringListener implements SpringListener {
    public abstract void onProgress(float f);

    @Override
    public void onSpringEndStateChange(Spring spring) {
    }

    public void onStart() {
    }

    @Override
    public void onSpringActivate(Spring spring) {
      onStart();
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      onProgress((float) spring.getCurrentValue());
    }

    public void onSettled() {
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      onSettled();
    }
  }

  public static class ElasticInterpolator implements Interpolator {
    public float amplitude;
    public float period;
    public float phase;

    /**
     * Amplitude is clamped to at least 1 so 1/amplitude stays within asin's domain; period is
     * clamped to at least 0.3.
     */
    public ElasticInterpolator(float f, float f2) {
      this.amplitude = Math.max(f, 1.0f);
      this.period = Math.max(f2, 0.3f);
      // With amplitude 1 and period 0.3: asin(1) = pi/2, so phase = pi/2 * (0.3/(2*pi)) = 0.075.
      this.phase = (float) (Math.asin((double) (1.0f / this.amplitude)) * ((double) this.period / 6.283185307179586d));
      // Phase is never negative.
      this.phase = (float) Math.max((double) this.phase, 0.0d);
    }

    /**
     * The 2^(-10f) factor damps the oscillation towards 1 as f reaches 1.
     */
    @Override
    public float getInterpolation(float f) {
      return (float) ((((double) this.amplitude) * Math.pow(2.0d, (double) (-10.0f * f))) * Math.sin(((((double) (f - this.phase)) * 3.141592653589793d) * 2.0d) / ((double) this.period)) + 1.0d);
    }
  }

  public interface TextFormatter {
    Spannable formatText(float f);

    Spannable formatLabel(float f);
  }

  /**
   * Starting on pre-draw lets the slide use the laid-out size of the view.
   */
  public static void startOnPreDraw(View view) {
    view.getViewTreeObserver().addOnPreDrawListener(new SlideInOnPreDraw(view, SHORT_DURATION, null));
  }

  /**
   * Scales both axes from 0 up to 1.2, then settles at 1.0 over 500 ms.
   */
  public static Animator scaleBounce(View view) {
    Keyframe keyframe = Keyframe.ofFloat(0.0f, 0.0f);
    Keyframe keyframe2 = Keyframe.ofFloat(0.5906f, 1.2f);
    Keyframe keyframe3 = Keyframe.ofFloat(1.0f, 1.0f);
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframe, keyframe2, keyframe3),
        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframe, keyframe2, keyframe3));
    animator.setDuration(500);
    animator.start();
    return animator;
  }

  public static Animation spinForever(View view) {
    // The pivots are relative to the view itself, so 0.5 rotates about its centre.
    Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(800);
    // An INFINITE repeat count repeats without end; the caller must stop it with the returned
    // animation.
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    view.startAnimation(rotateAnimation);
    return rotateAnimation;
  }

  /**
   * Scales 1 -> 0.9 -> 1 with an overshoot tension of 2.
   */
  public static Animator pulseScale(View view) {
    return scaleOvershootDefault(view, 2.0f, null, 1.0f, 0.9f, 1.0f);
  }

  public static Animator fadeOutAndScale(View view, int i) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 2.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 2.0f));
    animator.setDuration((long) i);
    animator.start();
    return animator;
  }

  public static void startOnPreDrawWith(View view, int i, Animator.AnimatorListener animatorListener) {
    view.getViewTreeObserver().addOnPreDrawListener(new SlideInOnPreDraw(view, i, animatorListener));
  }

  /**
   * Scales in from 0 while fading out at the end; the visibility listener is always added after
   * any caller listener.
   */
  public static Animator scaleInWithFade(View view, int i, Animator.AnimatorListener animatorListener) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f));
    animator.setDuration((long) i);
    animator.setInterpolator(new SimpleElasticInterpolator(0.3f));
    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f, 0.0f});
    // The fade takes the last 22% of the duration, so it ends with the scale; for 1000 ms it waits
    // 780 ms and runs 220 ms.
    fadeAnimator.setDuration((long) (((float) i) * 0.22f));
    fadeAnimator.setStartDelay((long) (((float) i) * 0.78f));
    fadeAnimator.setInterpolator(new LinearInterpolator());
    animatorSet.playTogether(animator, fadeAnimator);
    if (animatorListener != null) {
      animatorSet.addListener(animatorListener);
    }
    animatorSet.addListener(new VisibilityAnimatorListener(view));
    animatorSet.start();
    return animatorSet;
  }

  /**
   * Slides from one full display width left to one full width right, 1300 ms per pass, repeating
   * without end.
   */
  public static void shakeHorizontal(Context context, View view) {
    int displayWidthByContext = ViewUtils.getDisplayWidthByContext(context);
    Animation translateAnimation = new TranslateAnimation((float) (-displayWidthByContext), (float) displayWidthByContext, 0.0f, 0.0f);
    translateAnimation.setDuration(1300);
    translateAnimation.setRepeatCount(Animation.INFINITE);
    translateAnimation.setInterpolator(new LinearInterpolator());
    view.startAnimation(translateAnimation);
  }

  /**
   * Uses tension 700 and friction 40, the same values as SPRING_TENSION and SPRING_FRICTION.
   */
  public static Spring springView(View view, float f, float f2) {
    return springViewWithTension(view, f, f2, 700.0d, 40.0d);
  }

  public static Spring springViewBouncy(View view, float f, float f2) {
    return springViewWithSpeed(view, f, f2, 700.0d, 40.0d);
  }

  public static void alignOnPreDraw(View view, View view2) {
    alignOnPreDrawWith(view, view2, 0.0f, false, SHORT_DURATION, null);
  }

  /**
   * Accepts null; only a running animator is cancelled.
   */
  public static void cancelIfRunning(@Nullable Animator animator) {
    if (animator != null && animator.isRunning()) {
      animator.cancel();
    }
  }

  public static void alignOnPreDrawWith(View view, View view2, float f, boolean z, int i, Animator.AnimatorListener animatorListener) {
    view.getViewTreeObserver().addOnPreDrawListener(new OvershootSlideInOnPreDraw(view, f, i, view2, z, animatorListener));
  }

  public static Animator scaleIn(View view, long j, Animator.AnimatorListener animatorListener) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f));
    animator.setDuration(j);
    animator.setInterpolator(new SimpleElasticInterpolator(0.3f));
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    animator.start();
    return animator;
  }

  /**
   * Fixed 300 ms duration; fArr holds the scale keyframes for both axes.
   */
  public static Animator scaleOvershootDefault(View view, float f, Animator.AnimatorListener animatorListener, float... fArr) {
    return scaleOvershoot(view, f, animatorListener, 300, fArr);
  }

  public static Animator scaleOvershoot(View view, float f, Animator.AnimatorListener animatorListener, long j, float... fArr) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, fArr),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, fArr));
    animator.setDuration(j);
    animator.setInterpolator(new OvershootInterpolator(f));
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    // A view not yet measured defers the start to its next pre-draw, so the scale is not run
    // before layout.
    if (view.getMeasuredWidth() > 0) {
      animator.start();
    } else {
      view.getViewTreeObserver().addOnPreDrawListener(new StartAnimatorOnPreDraw(view, animator));
    }
    return animator;
  }

  /**
   * Plays in order: first view shrinks and fades to 0.3 and is hidden, then the second view is
   * shown and pops 0.5 -> 1.2 -> 0.85 -> 1.0.
   */
  public static Animator popSequence(View view, View view2, int i, int i2) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.5f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.5f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.3f));
    animator.setDuration((long) i);
    animator.setInterpolator(new LinearInterpolator());
    animator.addListener(new HideViewListener(view));
    Keyframe keyframe1 = Keyframe.ofFloat(0.0f, 0.5f);
    Keyframe keyframe2 = Keyframe.ofFloat(0.33f, 1.2f);
    Keyframe keyframe3 = Keyframe.ofFloat(0.66f, 0.85f);
    Keyframe keyframe4 = Keyframe.ofFloat(1.0f, 1.0f);
    // Alpha uses its own keyframes, reaching full opacity at 20% of the second animation.
    Keyframe keyframe5 = Keyframe.ofFloat(0.0f, 0.3f);
    Keyframe keyframe6 = Keyframe.ofFloat(0.2f, 1.0f);
    Keyframe keyframe7 = Keyframe.ofFloat(1.0f, 1.0f);
    ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view2,
        PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframe1, keyframe2, keyframe3, keyframe4),
        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframe1, keyframe2, keyframe3, keyframe4),
        PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframe5, keyframe6, keyframe7));
    animator2.setDuration((long) i2);
    animator2.setInterpolator(new LinearInterpolator());
    animator2.addListener(new ShowViewListener(view2));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(animator, animator2);
    animatorSet.start();
    return animatorSet;
  }

  public static Animator scaleAndFadeTo(View view, long j, float f, float f2, Animator.AnimatorListener animatorListener) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, f2));
    animator.setDuration(j);
    animator.setInterpolator(new LinearInterpolator());
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    animator.start();
    return animator;
  }

  public static Animator scaleAndFadeFrom(View view, long j, float f, float f2) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, f, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, f, 1.0f),
        PropertyValuesHolder.ofFloat(View.ALPHA, f2, 1.0f));
    animator.setDuration(j);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
    return animator;
  }

  /**
   * The returned set is not started; the caller starts it.
   */
  public static AnimatorSet slideVertical(View view, float f, float f2, long j, TimeInterpolator timeInterpolator) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{f, f2}));
    animatorSet.setDuration(j);
    animatorSet.setInterpolator(timeInterpolator);
    return animatorSet;
  }

  /**
   * The returned set is not started; the caller starts it.
   */
  public static AnimatorSet slideHorizontal(View view, float f, float f2, long j, TimeInterpolator timeInterpolator) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{f, f2}));
    animatorSet.setDuration(j);
    animatorSet.setInterpolator(timeInterpolator);
    return animatorSet;
  }

  public static Animator animateTextValue(TextView textView, long j, long j2) {
    return animateTextValueWith(textView, j, j2, new DecimalFormatter());
  }

  /**
   * Clears any running view animation, then counts from j to j2 over 500 ms.
   */
  public static Animator animateTextValueWith(TextView textView, long j, long j2, TextFormatter textFormatter) {
    textView.clearAnimation();
    ValueAnimator valueAnimator = new ValueAnimator();
    valueAnimator.setFloatValues(new float[]{(float) j, (float) j2});
    valueAnimator.setDuration(500);
    valueAnimator.addUpdateListener(new TextUpdateListener(textView, textFormatter));
    // The end listener writes j2 after the last update frame, so the final text is the target
    // value.
    valueAnimator.addListener(new TextValueEndListener(textView, textFormatter, j2));
    valueAnimator.start();
    return valueAnimator;
  }

  public static Spring springViewWithTension(View view, float f, float f2, double d, double d2) {
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(d, d2));
    spring.addListener(new AlphaTransition(view));
    spring.setCurrentValue(f);
    spring.setEndValue(f2);
    return spring;
  }

  public static Spring springViewWithSpeed(View view, float f, float f2, double d, double d2) {
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(d, d2));
    spring.addListener(new ScaleTransition(view));
    spring.setCurrentValue(f);
    spring.setEndValue(f2);
    return spring;
  }

  public static Spring springWithCallback(float f, float f2, SpringListener springListener) {
    return springWithCallbackTuned(f, f2, 700.0d, 40.0d, springListener);
  }

  /**
   * The listener is attached before the start and end values are set, so it also sees the first
   * change.
   */
  public static Spring springWithCallbackTuned(float f, float f2, double d, double d2, SpringListener springListener) {
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(d, d2));
    spring.addListener(springListener);
    spring.setCurrentValue(f);
    spring.setEndValue(f2);
    return spring;
  }

  /**
   * pointF and pointF4 are the curve ends and pointF2 and pointF3 its control points; the animator
   * is returned unstarted.
   */
  public static ValueAnimator animateBezier(PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4, int i, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
    ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(pointF2, pointF3), new Object[]{pointF, pointF4});
    animator.setDuration((long) i);
    animator.addUpdateListener(animatorUpdateListener);
    return animator;
  }

  public static class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
  }

  public static class EmptyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
  }

  public static class SimpleElasticInterpolator implements Interpolator {
    public float period;

    public SimpleElasticInterpolator(float f) {
      this.period = f;
    }

    /**
     * At f=0: 2^0 * sin(-pi/2) + 1 = 0; at f=1 the 2^-10 factor leaves the result close to 1.
     */
    @Override
    public float getInterpolation(float f) {
      float f2 = this.period;
      return (float) (Math.pow(2.0d, (double) (-10.0f * f)) * Math.sin((((double) (f - (f2 / 4.0f))) * 6.283185307179586d) / ((double) f2)) + 1.0d);
    }
  }
}
