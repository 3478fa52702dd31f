/*
 * Implements a pull-down-to-dismiss gesture for an activity. Touch events arrive through
 * onInterceptTouchEvent and onTouchEvent, which on first use find the activity's content view and
 * its parent, then move, shrink and fade the content as the finger drags down. On release,
 * handleUp compares the drag with a fraction of the content height and either animates the content
 * back or finishes the swipe. Finishing springs the content toward a target rectangle from the
 * SwipeManager position provider, or fades the root view out when no target exists. Progress goes
 * out as SwipeState events on EventBus and through the SwipeListener, while views outside the
 * swiped view's ancestor chain are faded and ancestor backgrounds are saved and cleared.
 */
package com.kuaishou.athena.widget.swipe;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;

import androidx.annotation.RequiresApi;

import i.t.e.k.model.SwipeState;
import app.util2.AppUtils;
import app.swipe.AlphaClampListener;
import app.swipe.AnimationEndListener;
import app.swipe.ResetAlphaTask;
import app.swipe.ResetFlagTask;
import app.swipe.ResetStateTask;
import app.swipe.SwipeEndListener;
import app.swipe.SwipeEvent;
import app.swipe.SwipeDownGestureListener;
import app.swipe.SwipeInterceptor;
import app.swipe.SwipeListener;
import app.swipe.SwipeManager;
import app.swipe.SwipeSettleListener;
import app.swipe.SwipeTouchHandler;
import app.swipe.SwipeValueListener;
import app.swipe.SwipeView;
import app.CollectionUtils;
import android.animation.ArgbEvaluator;
import app.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SwipeDownMovement extends SwipeTouchHandler implements SwipeView {
  /**
   * Sets both the shrink and the background fade per unit of drag: at a drag equal to the content
   * height, the scale reaches 1 - 0.6 = 0.4 and the background is 0.6 of the way to transparent.
   */
  public static final float BACKGROUND_FADE_RATIO = 0.6f;
  public static final float SCALE_FACTOR = 0.6f;
  /**
   * springOut passes 0.2 of the content height to updateFade; that equals the FADE_THRESHOLD
   * distance, so the surrounding views drop straight to alpha 0 when the spring starts.
   */
  public static final float SPRING_RESET_RATIO = 0.2f;
  /**
   * DURATION_SHORT and DURATION_LONG bound the spring duration computed from the remaining travel.
   */
  public static final int DURATION_SHORT = 200;
  public static final int DURATION_LONG = 250;
  public static final float FULL_ALPHA = 1.0f;
  public static final float HALF_RATIO = 0.5f;
  /**
   * Serves twice: as the fraction of content height over which surrounding views fade out, and as
   * the release distance that finishes a swipe when swipeRequested was set.
   */
  public static final float FADE_THRESHOLD = 0.2f;
  /**
   * Release distance, as a fraction of the content view's height, needed to finish an ordinary
   * swipe; shorter drags are restored.
   */
  public static final float DISMISS_THRESHOLD = 0.3f;
  public static final int RESET_DELAY = 500;
  public static final int DURATION_ANIMATION = 200;

  /**
   * Supplies the rectangle the content springs into; springOut calls getTargetLocation and
   * getTargetSize only after hasTarget returns true, reading index 0 as x or width and index 1 as
   * y or height.
   */
  public interface PositionProvider {
    boolean hasTarget();

    int[] getTargetLocation();

    int[] getTargetSize();
  }

  /**
   * 滑动回弹的动画
   */
  public class SpringBack {
    public final SwipeDownMovement movement = SwipeDownMovement.this;

    /** The spring is over: the swipe has ended. */
    public void onFadeFinished() {
      if (swipeListener != null) {
        swipeListener.onSwipeEnd(SwipeType.DOWN);
      }
    }

    public void animate(float scaleX, float scaleY, float x, float y, float pivotX, float pivotY) {

    }

    /**
     * For SPRING_AND_CORNER, clips the swiped view to a 5dp rounded outline, then posts a
     * SwipeState with state 2 and runs a ResetStateTask on the root view after 50 ms.
     */
    public void onStart() {
      if (style == SwipeStyle.SPRING_AND_CORNER && swipeView != null) {
        int w = AppUtils.dipToPx(5f);
        swipeView.setOutlineProvider(new RoundOutlineProvider(w));
        swipeView.setClipToOutline(true);
      }
      SwipeState swipeState = SwipeState.fromSource(swipeEvent).setState(2);
      EventBus.getDefault().post(swipeState);
      rootView.postDelayed(new ResetStateTask(SwipeDownMovement.this), 50);
    }
  }

  public class SpringBackAnimator extends SpringBack {
    @Override
    public void animate(float scaleX, float scaleY, float x, float y, float pivotX, float pivotY) {
      // Starts from the field scale, which still holds the last drag value because onTouchEvent
      // resets it only after handleUp has returned.
      int duration = computeDuration(y);

      AnimatorSet set = new AnimatorSet();
      set.setDuration(duration);
      set.setInterpolator(new DecelerateInterpolator());
      ObjectAnimator animatorH = ObjectAnimator.ofFloat(contentView, "scaleX",
              scale, scaleX);
      ObjectAnimator animatorV = ObjectAnimator.ofFloat(contentView, "scaleY",
              scale, scaleY);
      ObjectAnimator animatorX = ObjectAnimator.ofFloat(contentView, "translationX",
              contentView.getTranslationX(), x);
      ObjectAnimator animatorY = ObjectAnimator.ofFloat(contentView, "translationY",
              contentView.getTranslationY(), y);

      // ArgbEvaluator makes the int animation blend each color channel separately; plain int
      // interpolation would mix the packed channels.
      ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(rootView, "backgroundColor",
              mBackgroundColor, 0);
      backgroundAnim.setEvaluator(new ArgbEvaluator());

      // Only the Y animator carries the end listener; every animator in the set shares one
      // duration, so they end together.
      animatorY.addListener(new AnimationEndListener(this));
      AnimatorSet.Builder play = set.play(animatorH).with(animatorV).with(animatorX)
              .with(animatorY).with(backgroundAnim);
      if (backgroundImage != null && swipeView != null) {
        // Feeds AlphaClampListener values from 0 to 1.2 over the spring, while the swiped view
        // itself fades to half alpha.
        ValueAnimator animatorAlpha = ValueAnimator.ofFloat(0.0f, 1.2f);
        animatorAlpha.addUpdateListener(new AlphaClampListener(this));
        ObjectAnimator animatorHeaderAlpha = ObjectAnimator
                .ofFloat(swipeView, "alpha", 1.0f, 0.5f);
        play.with(animatorAlpha).with(animatorHeaderAlpha);
      }
      set.start();
    }

    /**
     * Scales linearly between 200 and 250 ms with the travel still left, capped at half the
     * content height. Example: contentHeight 2000 gives a cap of 1000; moving from translationY
     * 300 to -500 is 800, so 200 + 800 * 50 / 1000 = 240 ms. With contentHeight 0 the division
     * yields NaN and the int cast gives 0.
     */
    private int computeDuration(float translateY) {
      float max = contentHeight / 2;
      int duration = (int) (DURATION_SHORT + (Math.min(Math.abs(translateY - contentView.getTranslationY()), max)
              * (DURATION_LONG - DURATION_SHORT) * 1.0f / (max * 1.0f)));

      return duration;
    }
  }

  /**
   * 滑动样式
   *
   */
  public enum SwipeStyle {
    NONE(0),
    FADEOUT(1),
    SPRING(2),
    SPRING_AND_CORNER(3);

    public int mStyle = 0;

    SwipeStyle(int style) {
      mStyle = style;
    }

    public int getStyle() {
      return mStyle;
    }

    /**
     * Codes not matching FADEOUT, SPRING or SPRING_AND_CORNER map to NONE, which canSwipe treats
     * as disabled.
     */
    public static SwipeStyle valueOf(int mStyle) {
      if (mStyle == FADEOUT.getStyle()) {
        return FADEOUT;
      } else if (mStyle == SPRING.getStyle()) {
        return SPRING;
      } else if (mStyle == SPRING_AND_CORNER.getStyle()) {
        return SPRING_AND_CORNER;
      } else {
        return NONE;
      }
    }
  }

  public BaseActivity mActivity;
  /**
   * NONE keeps swiping off until setStyle picks a real style.
   */
  public SwipeStyle style = SwipeStyle.NONE;
  public SwipeListener swipeListener;
  public View swipeView;
  public SwipeInterceptor interceptor;

  public ImageView backgroundImage;
  public int contentWidth;
  public int contentHeight;
  public View contentView;
  public View rootView;
  /**
   * Distance in pixels between the swiped view's top on screen and the status bar height, measured
   * when a swipe starts and used by springOut to correct the target position.
   */
  public float statusBarOffset;
  public float mInitialMotionX;
  public float mInitialMotionY;
  public float mTouchSlop;
  public boolean swipeAllowed = true;
  public boolean mEnabled = true;
  /**
   * Views outside the swiped view's ancestor chain whose alpha follows the drag; rebuilt by
   * prepareViews.
   */
  public List<View> animatedViews = new ArrayList<>();
  /**
   * Original backgrounds of ancestors that were cleared and of tagged views that were repainted,
   * keyed by view.
   */
  public Map<View, Drawable> savedBackgrounds = new HashMap<>();
  public boolean scrolledLeft;
  /**
   * Both set together by setBackgroundColor: the first is the root color a drag fades from, the
   * second is painted on animated views tagged R.id.ENg.
   */
  public int startBackgroundColor = -1;
  public int viewBackgroundColor = -1;

  /**
   * Root background currently shown, kept so the spring animation can start from it.
   */
  public int mBackgroundColor = Color.TRANSPARENT;

  public float scale = 1.0f;
  public boolean swiping = false;
  /**
   * Copied into swipeRequestedOnUp on release, where it switches to the shorter FADE_THRESHOLD
   * distance; cleared after every release.
   */
  public boolean swipeRequested;
  /**
   * Makes startSwipe run once per gesture; reset on down and on release.
   */
  public boolean swipeNotified = false;
  /**
   * Once set by finishSwipe, canSwipe refuses every later touch; nothing here clears it.
   */
  public boolean finishing = false;

  public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

  /**
   * Created with no looper argument, so it posts to the looper of the thread that builds this
   * object.
   */
  public Handler mHandler = new Handler();
  public GestureDetector gestureDetector;
  public GestureDetector.SimpleOnGestureListener gestureListener = new SwipeDownGestureListener(this);
  public SwipeEvent swipeEvent;

  public SwipeDownMovement(BaseActivity activity) {
    super();
    this.mActivity = activity;
    swipeAllowed = true;
    // Identity 0 and type DOWN until setSwipeEvent supplies the real event.
    swipeEvent = new SwipeEvent(0, SwipeType.DOWN);
  }

  /**
   * Runs on every touch and finishes its setup at most once. Content size and touch slop are read
   * at that first touch and are not refreshed after later layout changes.
   */
  private void initContentView() {
    if (contentView != null) {
      return;
    }

    // view不一定准备好，暂时先不设置
    if (swipeView == null) {
      return;
    }

    contentView = mActivity.findViewById(android.R.id.content);

    if (contentView != null && contentView.getParent() instanceof View) {
      rootView = (View) contentView.getParent();
      contentWidth = contentView.getWidth();
      contentHeight = contentView.getHeight();

      ViewConfiguration configuration = ViewConfiguration.get(contentView.getContext());
      mTouchSlop = configuration.getScaledTouchSlop();

      if (gestureDetector == null) {
        gestureDetector = new GestureDetector(contentView.getContext(), gestureListener);
      }
    }
  }

  @Override
  public boolean isFinishing() {
    return finishing;
  }

  /**
   * Needs rootView, which canSwipe has already checked before any caller runs.
   */
  private void setContentBackground(int color) {
    mBackgroundColor = color;
    rootView.setBackgroundColor(mBackgroundColor);
  }

  /**
   * Starts the visible swipe once per gesture: paints the start color, posts SwipeState state 1,
   * clears and collects views, measures statusBarOffset and calls onSwipeOpened. Example: swiped
   * view top at 300 with a 72 px status bar gives an offset of 228.
   */
  private void startSwipe() {
    if (!swiping || swipeNotified) {
      return;
    }

    swipeNotified = true;
    setContentBackground(startBackgroundColor);
    SwipeState swipeState = SwipeState.fromSource(swipeEvent).setState(1);
    EventBus.getDefault().post(swipeState);
    prepareViews();
    if (swipeView != null) {
      int[] location = new int[2];
      swipeView.getLocationOnScreen(location);
      statusBarOffset = Math.abs(location[1] - ViewUtils.getStatusBarHeight(KwaiApp.theApp));
    }
    if (swipeListener != null) {
      swipeListener.onSwipeOpened(SwipeType.DOWN);
    }
  }

  /**
   * Touch handling proceeds only when swiping is allowed and enabled, a style other than NONE is
   * set, both views were found, and no finish is under way.
   */
  private boolean canSwipe() {
    if (!swipeAllowed) {
      return false;
    }
    if (!mEnabled) {
      return false;
    }

    if (style == SwipeStyle.NONE) {
      return false;
    }

    if (contentView == null || rootView == null) {
      return false;
    }

    return !finishing;
  }

  // 缓存view的背景
  private void prepareViews() {
    animatedViews.clear();
    if (swipeView == null) {
      return;
    }

    List<ViewGroup> swipeParents = new ArrayList<>();
    collectParents(swipeParents, swipeView);

    savedBackgrounds.clear();

    if (!CollectionUtils.isEmpty(swipeParents)) {
      for (View parent : swipeParents) {
        // The root keeps its background because it carries the animated fade color.
        if (parent == rootView) {
          continue;
        }

        Drawable drawable = parent.getBackground();
        savedBackgrounds.put(parent, drawable);
        parent.setBackground(null);
      }
    }

    if (contentView instanceof ViewGroup) {
      collectChildViews(swipeParents, (ViewGroup) contentView);
    }

    if (!CollectionUtils.isEmpty(animatedViews)) {
      for (View v : animatedViews) {
        // Only views tagged R.id.ENg get a solid viewBackgroundColor; the rest keep their own
        // background.
        if (v.getTag(R.id.ENg) == null) {
          continue;
        }

        savedBackgrounds.put(v, v.getBackground());
        v.setBackgroundColor(viewBackgroundColor);
      }
    }
  }

  /**
   * finishing is set first so touches arriving during the animation are refused; swiping is forced
   * true so startSwipe still runs if the gesture never notified.
   */
  private void finishSwipe() {
    finishing = true;
    swiping = true;
    startSwipe();
    if (style == SwipeStyle.SPRING
            || style == SwipeStyle.SPRING_AND_CORNER) {
      springOut();
    } else if (style == SwipeStyle.FADEOUT) {
      fadeOutAndFinish();
    }
  }

  /**
   * Posts a SwipeState with no state set, then fades the whole root to alpha 0 over 200 ms;
   * SwipeSettleListener receives the end.
   */
  private void fadeOutAndFinish() {
    SwipeState swipeState = SwipeState.fromSource(swipeEvent);
    EventBus.getDefault().post(swipeState);
    AnimatorSet set = new AnimatorSet();
    set.setDuration(DURATION_ANIMATION);
    set.setInterpolator(new LinearInterpolator());
    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView,
            "alpha", rootView.getAlpha(), 0.0f);
    alphaAnim.addListener(new SwipeSettleListener(this));
    set.play(alphaAnim);
    set.start();
  }

  /**
   * 回弹到目标位置的动画，目标不可用时渐出
   */
  private void springOut() {
    SwipeState swipeState = SwipeState.fromSource(swipeEvent);
    EventBus.getDefault().post(swipeState);
    // Fades the surrounding views out before any branch, so even the fade-out fallback begins with
    // them hidden.
    updateFade(contentHeight * SPRING_RESET_RATIO);
    SwipeManager manager = SwipeManager.get(swipeEvent.mIdentity);
    if (manager == null || manager.getPositionProvider() == null || !manager.getPositionProvider().hasTarget()) {
      fadeOutAndFinish();
      return;
    }

    final int[] location = manager.getPositionProvider().getTargetLocation();
    float toX = location[0];
    // Moves the target's y into coordinates below the status bar, matching the content view's
    // frame.
    float toY = location[1] - ViewUtils.getStatusBarHeight(contentView.getContext());

    float scaleY = 1.0f;
    int width = 0;
    int height = 0;
    // Stretches the target height when the swiped view is shorter than the content. Example:
    // content 2000, swiped view 1000 gives scaleY 2, so a 300 px target becomes 600.
    if (swipeView != null && swipeView.getHeight() > 0) {
      if (swipeView.getHeight() < contentHeight) {
        scaleY = contentHeight * 1.0f / swipeView.getHeight();
      } else if (statusBarOffset > 0) {
        scaleY = contentHeight * 1.0f / (ViewUtils.getContentHeight(mActivity)
                - statusBarOffset);
      }
    }

    int[] size = manager.getPositionProvider().getTargetSize();
    width = size[0];
    height = (int) (size[1] * scaleY);

    // These width and height fractions become the final scaleX and scaleY of the content. Example:
    // target width 360 in content 1080 gives 1/3.
    float pivotX = (width * 1.0f) / contentWidth;
    float pivotY = (height * 1.0f) / contentHeight;
    float offset = 0f;
    // The status bar correction applies only when the height was stretched, and shrinks with the
    // final scale.
    if (scaleY != 1.0f) {
      offset = statusBarOffset * pivotY;
    }

    // compute translation
    float x = toX - (contentWidth / 2 - width / 2);
    float y = toY - offset - (contentHeight / 2 - height / 2);
    // 回弹动画
    SpringBack springBack;
    springBack = new SpringBackAnimator();
    // Arguments are final scale X and Y, translation X and Y, then the target location.
    springBack.animate(pivotX, pivotY, x, y, toX, toY);
  }

  /**
   * Skips null and invisible views and any view tagged R.id.DNg.
   */
  private void addAnimatedView(View view) {
    if (view != null && view.getVisibility() == View.VISIBLE
            && ((view.getTag(R.id.DNg) == null))) {
      animatedViews.add(view);
    }
  }

  /**
   * 获取当前滑动view的所有父view
   *
   * @param parents view及它的所有父view
   * @param child 当前滑动的view
   */
  private void collectParents(List<ViewGroup> parents, View child) {
    // Recursion climbs until a parent is not a ViewGroup, so the list holds every ViewGroup
    // ancestor, the content view and root included.
    if (!(child.getParent() instanceof ViewGroup)) {
      return;
    }

    parents.add((ViewGroup) child.getParent());
    collectParents(parents, (ViewGroup) child.getParent());
  }

  /**
   * 获取当前滑动view之外需要渐变的view
   *
   * @param parents 滑动view的所有父view
   * @param parent 当前遍历的view
   */
  private void collectChildViews(List<ViewGroup> parents, ViewGroup parent) {
    if (parent == null || parent == swipeView) {
      return;
    }

    // A view outside the ancestor chain is faded as a whole subtree through its own alpha, so its
    // children are not visited.
    if (!parents.contains(parent)) {
      addAnimatedView(parent);
      return;
    }

    if (parent.getChildCount() <= 0) {
      return;
    }

    for (int i = 0; i < parent.getChildCount(); ++i) {
      View child = parent.getChildAt(i);
      // The swiped view is never faded; only the views around it are.
      if (child == swipeView) {
        continue;
      }

      if (child instanceof ViewGroup) {
        if (!parents.contains(child)) {
          addAnimatedView(child);
        } else {
          collectChildViews(parents, (ViewGroup) child);
        }
      } else {
        addAnimatedView(child);
      }
    }
  }

  /**
   * 根据移动距离判断是否开始滑动
   */
  private boolean shouldStartSwipe(float x, float y, MotionEvent event) {
    if (swiping) {
      return true;
    }

    // Marks a touch that started within one touch slop of the left or right edge; only the
    // interceptor uses this.
    boolean atEdge = mInitialMotionX <= mTouchSlop ||
            mInitialMotionX >= (contentWidth - mTouchSlop);

    if (interceptor != null && interceptor.shouldIntercept(atEdge, swipeEvent.mType, event)) {
      return false;
    }

    // Starts on a mainly downward drag past the slop. Example: slop 24, dx 10, dy 30 gives true;
    // dy -30 gives false because upward drags never start.
    return y > mTouchSlop && Math.abs(x) < Math.abs(y);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    initContentView();
    if (!canSwipe()) {
      return false;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mInitialMotionX = event.getRawX();
        mInitialMotionY = event.getRawY();
        swiping = false;
        swipeNotified = false;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        swipeNotified = false;
        scale = 1.0f;
        break;
      case MotionEvent.ACTION_MOVE:
        swiping = shouldStartSwipe(event.getRawX() - mInitialMotionX,
                event.getRawY() - mInitialMotionY, event);
        break;
    }

    return swiping;
  }

  /**
   * 根据事件分发机制和触发条件，判断是否需要处理当前的滑动事件。
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    initContentView();
    if (!canSwipe()) {
      return false;
    }

    // Never null here, because canSwipe requires rootView, which is assigned in the same branch
    // that creates the detector.
    gestureDetector.onTouchEvent(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mInitialMotionX = event.getRawX();
        mInitialMotionY = event.getRawY();
        swiping = false;
        swipeNotified = false;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        handleUp(event);
        swipeNotified = false;
        scale = 1.0f;
        swipeRequested = false;
        break;
      case MotionEvent.ACTION_MOVE:
        handleMove(event);
        break;
    }

    return swiping;
  }

  // 滑动时的动画
  private void handleMove(MotionEvent event) {
    float x = event.getRawX();
    float y = event.getRawY();
    float dx = x - mInitialMotionX;
    float dy = y - mInitialMotionY;

    // Once set, every move is refused; here it is only set, with a ResetFlagTask posted after
    // RESET_DELAY.
    if (swipeBlocked) {
      swiping = false;
      return;
    }

    if (!swiping) {
      swiping = shouldStartSwipe(dx, dy, event);
    }

    if (!swiping) {
      return;
    }

    // A drag following a requested release is refused when onScrolled last reported a negative dy
    // with nonzero dx.
    if (swipeRequestedOnUp && scrolledLeft) {
      swiping = false;
      if (!swipeBlocked) {
        swipeBlocked = true;
        mHandler.postDelayed(new ResetFlagTask(this), RESET_DELAY);
      }
      return;
    }

    scrolledLeft = false;

    startSwipe();

    int[] location = new int[2];
    contentView.getLocationOnScreen(location);
    contentView.setTranslationX(dx);
    float ty = contentView.getTranslationY();
    // Content follows the finger on both axes. Scale is 1 - 0.6 * ty / height: ty 500 with height
    // 2000 gives 0.85; upward drags give negative ty and are clamped to 1.
    contentView.setTranslationY(dy);
    ty = contentView.getTranslationY();

    scale = (ty * 100 * BACKGROUND_FADE_RATIO / contentHeight);
    scale = (100 - scale) / 100;
    scale = Math.min(1.0f, scale);
    contentView.setScaleX(scale);
    contentView.setScaleY(scale);

    // Absolute distance, so dragging back above the start still fades.
    updateBackground(Math.abs(ty));
    updateFade(Math.abs(ty));

    float dragdis =
            Math.min(Math.abs(event.getRawY() - mInitialMotionY), contentHeight * HALF_RATIO);
    float alpha = FULL_ALPHA - (dragdis * 0.0f) / (contentHeight * HALF_RATIO);

    SwipeState swipeState = SwipeState.fromSource(swipeEvent)
            .setScale(alpha);
    EventBus.getDefault().post(swipeState);
  }

  public boolean swipeRequestedOnUp;
  public boolean swipeBlocked;
  /**
   * Set when updateFade reaches alpha 0; later updateFade calls then leave alpha untouched.
   */
  public boolean fadeFinished;

  // 滑动放手
  private void handleUp(MotionEvent event) {
    // Applies the final position first, which can also start the swipe on this very event.
    handleMove(event);
    swipeRequestedOnUp = swipeRequested;
    if (!swiping) {
      return;
    }

    if (swipeRequestedOnUp) {
      // Example with a 2000 px content view: a requested swipe finishes past 400 px, an ordinary
      // one past 600 px; shorter drags are restored.
      if (Math.abs(event.getRawY() - mInitialMotionY) <
              contentView.getHeight() * FADE_THRESHOLD) {
        restore();
      } else {
        finishSwipe();
      }
    } else if (Math.abs(event.getRawY() - mInitialMotionY) <
            contentView.getHeight() * DISMISS_THRESHOLD) {
      restore();
    } else {
      finishSwipe();
    }
  }

  /**
   * Skips views already at the target alpha to avoid redundant updates.
   */
  private void setAlphaForViews(float alpha) {
    for (View v : animatedViews) {
      if (v.getAlpha() == alpha) {
        continue;
      }
      v.setAlpha(alpha);
    }
  }

  private void updateFade(float dragDis) {
    if (CollectionUtils.isEmpty(animatedViews)) {
      return;
    }

    if (fadeFinished) {
      return;
    }

    // Example: contentHeight 2000 gives a 400 px fade distance; a 100 px drag gives 0.25 and alpha
    // 0.75, and 400 px or more gives alpha 0.
    float dragPercent = Math.max(0, Math.min(1.0f, (dragDis * 100 /
            (contentHeight * FADE_THRESHOLD) / 100)));

    float alpha = 1.0f - dragPercent;

    if (alpha == 0) {
      fadeFinished = true;
    }

    setAlphaForViews(alpha);
  }

  /**
   * Animates scale and translation back to identity over 200 ms; SwipeValueListener sees every Y
   * frame and SwipeEndListener the end.
   */
  private void restore() {
    scrolledLeft = false;
    swipeRequestedOnUp = false;

    AnimatorSet set = new AnimatorSet();
    set.setDuration(DURATION_ANIMATION);
    set.setInterpolator(new LinearInterpolator());

    ObjectAnimator animatorH = ObjectAnimator.ofFloat(contentView, "scaleX",
            scale, 1.0f);
    ObjectAnimator animatorV = ObjectAnimator.ofFloat(contentView, "scaleY",
            scale, 1.0f);

    ObjectAnimator animatorX = ObjectAnimator.ofFloat(contentView, "translationX",
            contentView.getTranslationX(), 0.0f);
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(contentView, "translationY",
            contentView.getTranslationY(), 0.0f);
    animatorY.addUpdateListener(new SwipeValueListener(this));
    animatorY.addListener(new SwipeEndListener(this));

    set.play(animatorH).with(animatorV).with(animatorX).with(animatorY);
    set.start();
  }

  private void updateBackground(float dragDis) {

    // Example: a 1000 px drag in 2000 px content gives 0.3, so the root color is 30% of the way
    // from the start color to transparent.
    float dragPercent = Math.max(0, Math.min(1.0f, (dragDis * 100 *
            BACKGROUND_FADE_RATIO / contentHeight / 100)));
    int currentColor = (Integer) argbEvaluator.evaluate(dragPercent,
            startBackgroundColor, Color.TRANSPARENT);
    setContentBackground(currentColor);
  }

  @Override
  public void resetViews() {
    synchronized (animatedViews) {
      float currentAlpha = CollectionUtils.isEmpty(animatedViews) ? 1.0f
              : animatedViews.get(0).getAlpha();
      Map<View, Drawable> previous = new HashMap<>(savedBackgrounds);
      prepareViews();
      for (Map.Entry<View, Drawable> entry : previous.entrySet()) {
        if (savedBackgrounds.containsKey(entry.getKey())) {
          savedBackgrounds.put(entry.getKey(), entry.getValue());
        }
      }
      setAlphaForViews(currentAlpha);
    }
  }

  @Override
  public void onScrolled(int dy, int dx) {
    if (dx == 0) {
      mHandler.postDelayed(new ResetAlphaTask(this), RESET_DELAY);
    } else {
      scrolledLeft = dy < 0;
    }
  }

  @Override
  public boolean isSwiping() {
    return swiping;
  }

  @Override
  public void setBackgroundColor(int argb) {
    this.startBackgroundColor = argb;
    this.viewBackgroundColor = argb;
  }

  @Override
  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  @RequiresApi(api = 21)
  class RoundOutlineProvider extends ViewOutlineProvider {
    public float radius;

    public RoundOutlineProvider(float radius) {
      this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
      int w = view.getWidth();
      int h = Math.min(view.getHeight(), contentHeight);
      Rect rect = new Rect(0, 0, w, h);

      outline.setRoundRect(rect, radius);
    }
  }

  @Override
  public void setSwipeListener(SwipeListener listener) {
    this.swipeListener = listener;
  }

  @Override
  public void setSwipeView(View view) {
    swipeView = view;
  }

  @Override
  public void setBackgroundImage(ImageView iv) {
    backgroundImage = iv;
  }

  @Override
  public void setStyle(SwipeStyle style) {
    this.style = style;
  }

  @Override
  public void setSwipeEvent(SwipeEvent event) {
    swipeEvent = event;
  }

  @Override
  public void setInterceptor(SwipeInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  /** Follows the content's offset while it springs back: the surrounding views and background fade in step. */
  public static void applyOffset(SwipeDownMovement movement, float offset) {
    movement.updateFade(offset);
    movement.updateBackground(offset);
  }
}
