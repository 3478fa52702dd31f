/*
 * Builds and starts view animations with Android property animators, legacy view animations and
 * Rebound springs, plus the interpolators, evaluator and listener helpers they use. Most helpers
 * configure an animator, start it and return it so the caller can cancel it; slideVertical,
 * slideHorizontal and animateBezier return theirs unstarted, and the spring helpers set the spring
 * moving by giving it an end value. Several helpers defer their work to a pre-draw listener
 * registered on the view's ViewTreeObserver, which runs once the view has been laid out. The text
 * helpers count a number up or down in a TextView, and TextValueEndListener writes the target
 * value when the count ends.
 */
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
  /**
   * Default duration in milliseconds for the pre-draw helpers; scaleOvershootDefault uses the same
   * 300 as a literal.
   */
  public static final int SHORT_DURATION = 300;
  /**
   * Rebound friction paired with SPRING_TENSION; springView, springViewBouncy and
   * springWithCallback pass these same values as the literals 40 and 700.
   */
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
    /**
     * The control points are held by reference, so changing them after construction alters every
     * later evaluation.
     */
    public PointF controlPoint1;
    public PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
      this.controlPoint1 = controlPoint1;
      this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float fraction, PointF start, PointF end) {
      // A new PointF is returned on each call, so the animator never hands out start, end or a
      // control point itself.
      PointF point = new PointF();
      // Bernstein form (1-t)^3*P0 + 3(1-t)^2*t*P1 + 3t^2(1-t)*P2 + t^3*P3. At fraction 0.5 the
      // weights are 0.125, 0.375, 0.375 and 0.125, so start (0,0), controls (0,100) and (100,100)
      // and end (100,0) give the point (50, 75).
      float x = (float) ((Math.pow(1.0f - fraction, 3.0d) * start.x)
          + (Math.pow(1.0f - fraction, 2.0d) * (controlPoint1.x * 3.0f * fraction))
          + (Math.pow(fraction, 2.0d) * (controlPoint2.x * 3.0f) * (1.0f - fraction))
          + (Math.pow(fraction, 3.0d) * end.x));
      float y = (float) ((Math.pow(1.0f - fraction, 3.0d) * start.y)
          + (Math.pow(1.0f - fraction, 2.0d) * (controlPoint1.y * 3.0f * fraction))
          + (Math.pow(fraction, 2.0d) * (controlPoint2.y * 3.0f) * (1.0f - fraction))
          + (Math.pow(fraction, 3.0d) * end.y));
      point.x = x;
      point.y = y;
      return point;
    }
  }

  /**
   * Adapts Rebound's SpringListener into optional onStart and onSettled hooks plus a required
   * onProgress that receives the spring's current value on each update; end-state changes are
   * ignored.
   */
  public static abstract class ProgressSpringListener implements SpringListener {
    public abstract void onProgress(float progress);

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
      // The value is narrowed from double to float. It is the raw spring position, which is a 0..1
      // fraction only when the spring runs from 0 to 1.
      onProgress((float) spring.getCurrentValue());
    }

    public void onSettled() {
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      onSettled();
    }
  }

  /**
   * Elastic easing whose oscillation around 1 decays exponentially as the input grows.
   */
  public static class ElasticInterpolator implements Interpolator {
    public float amplitude;
    public float period;
    public float phase;

    public ElasticInterpolator(float amplitude, float period) {
      // An amplitude below 1 is raised to 1 and a period below 0.3 is raised to 0.3, so
      // asin(1/amplitude) below always receives an argument in (0, 1].
      this.amplitude = Math.max(amplitude, 1.0f);
      this.period = Math.max(period, 0.3f);
      // With amplitude 1 and period 0.3: asin(1) = pi/2, so phase = pi/2 * (0.3/(2*pi)) = 0.075.
      this.phase = (float) (Math.asin(1.0f / this.amplitude) * (this.period / 6.283185307179586d));
      this.phase = (float) Math.max((double) this.phase, 0.0d);
    }

    /**
     * The 2^(-10 * input) factor damps the oscillation towards 1 as input reaches 1.
     */
    @Override
    public float getInterpolation(float input) {
      // Because phase = asin(1/a)*period/(2*pi), at input 0 the sine term is sin(-asin(1/a)) =
      // -1/a, so the result is a*(-1/a)+1 = 0 for any amplitude.
      return (float) ((this.amplitude * Math.pow(2.0d, -10.0f * input)) * Math.sin((((input - this.phase) * 3.141592653589793d) * 2.0d) / this.period) + 1.0d);
    }
  }

  /**
   * Turns an animated number into styled text; the text-count helpers pass a TextFormatter to
   * TextValueEndListener, which calls formatText with the final value.
   */
  public interface TextFormatter {
    Spannable formatText(float value);

    Spannable formatLabel(float value);
  }

  public static void startOnPreDraw(View view) {
    // The listener is registered instead of animating now, so the work runs before the next draw,
    // once the view has its layout size; it uses the 300 ms default and no animator listener.
    view.getViewTreeObserver().addOnPreDrawListener(new SlideInOnPreDraw(view, SHORT_DURATION, null));
  }

  public static Animator scaleBounce(View view) {
    // The same three keyframes drive both axes, so the view grows evenly from zero size.
    Keyframe keyframe = Keyframe.ofFloat(0.0f, 0.0f);
    // With the fixed 500 ms duration, the peak scale of 1.2 is reached at about 295 ms (0.5906 *
    // 500), and the scale then settles to 1 by 500 ms.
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
    // 800 ms per turn with a LinearInterpolator gives a constant angular speed with no easing at
    // the start or end of each turn.
    rotateAnimation.setDuration(800);
    // An INFINITE repeat count repeats without end; the caller must stop it with the returned
    // animation.
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    view.startAnimation(rotateAnimation);
    return rotateAnimation;
  }

  public static Animator pulseScale(View view) {
    // Scales 1 -> 0.9 -> 1 over 300 ms with overshoot tension 2, so the view dips and then goes
    // slightly past its full size on the way back.
    return scaleOvershootDefault(view, 2.0f, null, 1.0f, 0.9f, 1.0f);
  }

  /**
   * Alpha and scale are not restored afterwards, so a view that is reused needs its alpha and
   * scale reset to 1.
   */
  public static Animator fadeOutAndScale(View view, int duration) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 2.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 2.0f));
    animator.setDuration(duration);
    animator.start();
    return animator;
  }

  public static void startOnPreDrawWith(View view, int duration, Animator.AnimatorListener animatorListener) {
    view.getViewTreeObserver().addOnPreDrawListener(new SlideInOnPreDraw(view, duration, animatorListener));
  }

  public static Animator scaleInWithFade(View view, int duration, Animator.AnimatorListener animatorListener) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f));
    animator.setDuration(duration);
    // With period 0.3, SimpleElasticInterpolator starts the scale at 0 and wobbles it around 1
    // before it settles.
    animator.setInterpolator(new SimpleElasticInterpolator(0.3f));
    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f, 0.0f});
    // The fade lasts the last 22% of the duration and begins at 78%, so both animators end
    // together: for 1000 ms the view scales in over the whole 1000 ms while alpha drops from 1 to
    // 0 between 780 ms and 1000 ms.
    fadeAnimator.setDuration((long) (duration * 0.22f));
    fadeAnimator.setStartDelay((long) (duration * 0.78f));
    fadeAnimator.setInterpolator(new LinearInterpolator());
    animatorSet.playTogether(animator, fadeAnimator);
    // The caller's listener is added before VisibilityAnimatorListener, so it is notified first of
    // each event.
    if (animatorListener != null) {
      animatorSet.addListener(animatorListener);
    }
    animatorSet.addListener(new VisibilityAnimatorListener(view));
    animatorSet.start();
    return animatorSet;
  }

  public static void shakeHorizontal(Context context, View view) {
    int displayWidthByContext = ViewUtils.getDisplayWidthByContext(context);
    // The view slides from one display width left of its position to one width right, then jumps
    // back and repeats every 1300 ms; no animation is returned, so stopping it goes through the
    // view, for example with View.clearAnimation().
    Animation translateAnimation = new TranslateAnimation(-displayWidthByContext, displayWidthByContext, 0.0f, 0.0f);
    translateAnimation.setDuration(1300);
    translateAnimation.setRepeatCount(Animation.INFINITE);
    translateAnimation.setInterpolator(new LinearInterpolator());
    view.startAnimation(translateAnimation);
  }

  public static Spring springView(View view, float startValue, float endValue) {
    // Tension 700 and friction 40 equal SPRING_TENSION and SPRING_FRICTION; the spring drives the
    // view through an AlphaTransition listener.
    return springViewWithTension(view, startValue, endValue, 700.0d, 40.0d);
  }

  public static Spring springViewBouncy(View view, float startValue, float endValue) {
    // Same tension and friction, but springViewWithSpeed attaches a ScaleTransition listener
    // instead.
    return springViewWithSpeed(view, startValue, endValue, 700.0d, 40.0d);
  }

  public static void alignOnPreDraw(View view, View bottomView) {
    // Defaults: no overshoot, no padding, 300 ms and no listener.
    alignOnPreDrawWith(view, bottomView, 0.0f, false, SHORT_DURATION, null);
  }

  public static void cancelIfRunning(@Nullable Animator animator) {
    // Accepts null and animators that are not running; only a running animator is cancelled.
    if (animator != null && animator.isRunning()) {
      animator.cancel();
    }
  }

  public static void alignOnPreDrawWith(View view, View bottomView, float overshoot, boolean shouldPad, int duration, Animator.AnimatorListener animatorListener) {
    view.getViewTreeObserver().addOnPreDrawListener(new OvershootSlideInOnPreDraw(view, overshoot, duration, bottomView, shouldPad, animatorListener));
  }

  public static Animator scaleIn(View view, long duration, Animator.AnimatorListener animatorListener) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f));
    animator.setDuration(duration);
    animator.setInterpolator(new SimpleElasticInterpolator(0.3f));
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    animator.start();
    return animator;
  }

  /**
   * Fixed 300 ms duration; scaleValues holds the scale keyframes for both axes.
   */
  public static Animator scaleOvershootDefault(View view, float tension, Animator.AnimatorListener animatorListener, float... scaleValues) {
    return scaleOvershoot(view, tension, animatorListener, 300, scaleValues);
  }

  public static Animator scaleOvershoot(View view, float tension, Animator.AnimatorListener animatorListener, long duration, float... scaleValues) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, scaleValues),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleValues));
    animator.setDuration(duration);
    animator.setInterpolator(new OvershootInterpolator(tension));
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    // A measured width of 0 means the view has not been laid out yet, so the start is postponed to
    // a pre-draw listener; the animator is returned either way and may not have started when the
    // method returns.
    if (view.getMeasuredWidth() > 0) {
      animator.start();
    } else {
      view.getViewTreeObserver().addOnPreDrawListener(new StartAnimatorOnPreDraw(view, animator));
    }
    return animator;
  }

  public static Animator popSequence(View hiddenView, View shownView, int hideDuration, int showDuration) {
    ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(hiddenView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.5f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.5f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.3f));
    hideAnimator.setDuration(hideDuration);
    hideAnimator.setInterpolator(new LinearInterpolator());
    // HideViewListener and ShowViewListener are attached to the individual animators, so each one
    // fires during its own phase of the sequence.
    hideAnimator.addListener(new HideViewListener(hiddenView));
    Keyframe keyframe1 = Keyframe.ofFloat(0.0f, 0.5f);
    // The shown view's scale goes 0.5 -> 1.2 at 33% -> 0.85 at 66% -> 1, starting where the hidden
    // view's scale ended; with showDuration 300 the peak comes near 99 ms.
    Keyframe keyframe2 = Keyframe.ofFloat(0.33f, 1.2f);
    Keyframe keyframe3 = Keyframe.ofFloat(0.66f, 0.85f);
    Keyframe keyframe4 = Keyframe.ofFloat(1.0f, 1.0f);
    // Alpha rises from 0.3, the hidden view's final alpha, to full opacity within the first 20%
    // and then holds.
    Keyframe keyframe5 = Keyframe.ofFloat(0.0f, 0.3f);
    Keyframe keyframe6 = Keyframe.ofFloat(0.2f, 1.0f);
    Keyframe keyframe7 = Keyframe.ofFloat(1.0f, 1.0f);
    ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(shownView,
        PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframe1, keyframe2, keyframe3, keyframe4),
        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframe1, keyframe2, keyframe3, keyframe4),
        PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframe5, keyframe6, keyframe7));
    showAnimator.setDuration(showDuration);
    showAnimator.setInterpolator(new LinearInterpolator());
    showAnimator.addListener(new ShowViewListener(shownView));
    AnimatorSet animatorSet = new AnimatorSet();
    // The show phase starts only after the hide phase ends, so the total time is hideDuration +
    // showDuration.
    animatorSet.playSequentially(hideAnimator, showAnimator);
    animatorSet.start();
    return animatorSet;
  }

  /**
   * The animation always starts from scale 1 and alpha 1, whatever the view's current values, so a
   * view that is already shrunk or faded jumps back first.
   */
  public static Animator scaleAndFadeTo(View view, long duration, float toScale, float toAlpha, Animator.AnimatorListener animatorListener) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, toScale),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, toScale),
        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, toAlpha));
    animator.setDuration(duration);
    animator.setInterpolator(new LinearInterpolator());
    if (animatorListener != null) {
      animator.addListener(animatorListener);
    }
    animator.start();
    return animator;
  }

  public static Animator scaleAndFadeFrom(View view, long duration, float fromScale, float fromAlpha) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, 1.0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, 1.0f),
        PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, 1.0f));
    animator.setDuration(duration);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
    return animator;
  }

  public static AnimatorSet slideVertical(View view, float fromTranslation, float toTranslation, long duration, TimeInterpolator timeInterpolator) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{fromTranslation, toTranslation}));
    // The set's duration and interpolator are applied to its child animator; the set is not
    // started, so the caller starts it or combines it with others.
    animatorSet.setDuration(duration);
    animatorSet.setInterpolator(timeInterpolator);
    return animatorSet;
  }

  public static AnimatorSet slideHorizontal(View view, float fromTranslation, float toTranslation, long duration, TimeInterpolator timeInterpolator) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{fromTranslation, toTranslation}));
    // The duration and interpolator are applied to the child animator, and the caller starts the
    // set.
    animatorSet.setDuration(duration);
    animatorSet.setInterpolator(timeInterpolator);
    return animatorSet;
  }

  public static Animator animateTextValue(TextView textView, long fromValue, long toValue) {
    return animateTextValueWith(textView, fromValue, toValue, new DecimalFormatter());
  }

  /**
   * Clears any running view animation, then counts from fromValue to toValue over 500 ms.
   */
  public static Animator animateTextValueWith(TextView textView, long fromValue, long toValue, TextFormatter textFormatter) {
    // clearAnimation stops a legacy Animation on the view, such as one from spinForever; it does
    // not cancel a property animator.
    textView.clearAnimation();
    ValueAnimator valueAnimator = new ValueAnimator();
    // The long bounds are converted to float, so the values on each frame are fractional and the
    // formatter decides how to round them.
    valueAnimator.setFloatValues(new float[]{fromValue, toValue});
    valueAnimator.setDuration(500);
    valueAnimator.addUpdateListener(new TextUpdateListener(textView, textFormatter));
    // The end listener writes toValue after the last update frame, so the final text is the target
    // value.
    valueAnimator.addListener(new TextValueEndListener(textView, textFormatter, toValue));
    valueAnimator.start();
    return valueAnimator;
  }

  public static Spring springViewWithTension(View view, float startValue, float endValue, double tension, double friction) {
    // Each call creates its own SpringSystem, so springs from separate calls are not stepped
    // together.
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(tension, friction));
    spring.addListener(new AlphaTransition(view));
    spring.setCurrentValue(startValue);
    // setEndValue is called last because it is what sets the spring moving from startValue toward
    // endValue.
    spring.setEndValue(endValue);
    return spring;
  }

  /**
   * Differs from springViewWithTension only in attaching a ScaleTransition listener; tension and
   * friction go directly into SpringConfig.
   */
  public static Spring springViewWithSpeed(View view, float startValue, float endValue, double tension, double friction) {
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(tension, friction));
    spring.addListener(new ScaleTransition(view));
    spring.setCurrentValue(startValue);
    spring.setEndValue(endValue);
    return spring;
  }

  public static Spring springWithCallback(float startValue, float endValue, SpringListener springListener) {
    return springWithCallbackTuned(startValue, endValue, 700.0d, 40.0d, springListener);
  }

  public static Spring springWithCallbackTuned(float startValue, float endValue, double tension, double friction, SpringListener springListener) {
    Spring spring = SpringSystem.create().createSpring();
    spring.setSpringConfig(new SpringConfig(tension, friction));
    spring.addListener(springListener);
    spring.setCurrentValue(startValue);
    spring.setEndValue(endValue);
    return spring;
  }

  /**
   * start and end are the curve ends and control1 and control2 its control points; the animator
   * is returned unstarted.
   */
  public static ValueAnimator animateBezier(PointF start, PointF control1, PointF control2, PointF end, int duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
    // The evaluator holds the two control points, while start and end come from the animator's
    // value range.
    ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), new Object[]{start, end});
    animator.setDuration(duration);
    // The listener reads each frame's PointF through getAnimatedValue(); nothing runs until the
    // caller calls start().
    animator.addUpdateListener(animatorUpdateListener);
    return animator;
  }

  /**
   * No-op adapter; a subclass overrides only the callbacks it needs.
   */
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

  /**
   * Elastic easing with the amplitude fixed at 1 and the phase fixed at period/4, the same curve
   * as ElasticInterpolator(1, period) when period is at least 0.3, since no clamping is done here.
   */
  public static class SimpleElasticInterpolator implements Interpolator {
    public float period;

    public SimpleElasticInterpolator(float period) {
      this.period = period;
    }

    /**
     * At input=0: 2^0 * sin(-pi/2) + 1 = 0; at input=1 the 2^-10 factor leaves the result close to 1.
     */
    @Override
    public float getInterpolation(float input) {
      float period = this.period;
      // With period 0.3 at input 0.5: 2^-5 = 0.03125 and sin((0.5 - 0.075) * 2pi / 0.3) =
      // sin(8.901) = 0.5, giving 1.0156.
      return (float) (Math.pow(2.0d, -10.0f * input) * Math.sin(((input - (period / 4.0f)) * 6.283185307179586d) / period) + 1.0d);
    }
  }
}
