/*
 * In-app tip banner shown at the top of an Activity. The builder collects the duration,
 * background, content and callbacks. showOn builds a PushTipView on the UI thread and adds it to
 * the window's decor view. The view starts an auto-hide timer when attached and can be swiped away
 * through PushTipDragCallback. Presenters registered before showing are handed to the view, which
 * destroys them when it is detached.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.functional.BiCallback;
import app.feed.presenter.TrackedPresenter;
import app.log3.ShowLogger;
import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class PushTipWindow {

  /**
   * In milliseconds; used as the auto-hide delay after the view is attached.
   */
  public static final long DEFAULT_DURATION = 5000;

  public static class PushTipBuilder {
    public long duration = DEFAULT_DURATION;
    public Drawable background;

    public int layoutRes;
    public View view;
    public Runnable onDismiss;

    public BiCallback<PushTipWindow, View> onInflated;

    public PushTipBuilder setOnDismiss(Runnable onDismiss) {
      this.onDismiss = onDismiss;
      return this;
    }

    public PushTipBuilder setDuration(long duration) {
      this.duration = duration;
      return this;
    }

    public PushTipBuilder setBackground(Drawable background) {
      this.background = background;
      return this;
    }

    /**
     * Choosing a layout clears any custom view, and setCustomView clears the layout, so only the
     * last call takes effect.
     */
    public PushTipBuilder setLayoutRes(@LayoutRes int layoutRes, BiCallback<PushTipWindow, View> onInflated) {
      this.layoutRes = layoutRes;
      this.view = null;
      this.onInflated = onInflated;
      return this;
    }

    public PushTipBuilder setCustomView(View view, BiCallback<PushTipWindow, View> onInflated) {
      this.view = view;
      this.layoutRes = 0;
      this.onInflated = onInflated;
      return this;
    }

    public PushTipWindow build() {
      return new PushTipWindow(this);
    }
  }

  public static PushTipBuilder builder() {
    return new PushTipBuilder();
  }

  public PushTipBuilder params;

  /**
   * Collects presenters until the content view exists; createContentView moves them into the view.
   */
  public List<TrackedPresenter> pendingViews = new ArrayList<>();

  /**
   * Stays null until the UI-thread task in showOn runs, and dismiss does nothing before then.
   */
  public PushTipView contentView;

  public PushTipWindow(PushTipBuilder builder) {
    params = builder;
  }

  public PushTipWindow(PushTipBuilder params, UnusedPlaceholderTwo unused){
    this.params = params;

  }

  private PushTipView createContentView(Context context) {
    PushTipView contentView = new PushTipView(context, params.duration, params.onDismiss);

    // This wrapper is child 0 of the PushTipView, and dismiss reads its left edge to pick a slide
    // direction.
    FrameLayout background = new FrameLayout(context);
    ViewCompat.setBackground(background, params.background);
    contentView.addView(background, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    // A custom view wins over the layout resource. Inflating with contentView as parent but
    // without attaching only supplies layout params.
    final View view = params.view != null
        ? params.view
        : LayoutInflater.from(context).inflate(params.layoutRes, contentView, false);

    background.addView(view, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    if (params.onInflated != null) {
      // The callback sees the content before the tip is attached to any window.
      params.onInflated.accept(this, view);
    }

    // The view now owns these presenters; clearing the list means this window will not hand them
    // over again.
    contentView.pendingViews.addAll(pendingViews);
    pendingViews.clear();

    // Slides in from one own height above to its resting place over 300ms. fillBefore applies the
    // starting offset before the animation begins.
    TranslateAnimation animation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    contentView.setAnimation(animation);

    return contentView;
  }

  public void addPendingView(TrackedPresenter presenter) {
    pendingViews.add(presenter);
  }

  public void dismiss() {
    if (contentView == null || contentView.dismissing) {
      return;
    }
    contentView.dismiss();
  }

  public void showOn(Activity activity) {
    if (activity == null) {
      return;
    }
    ThreadUtils.runOnUiThread(() -> {
      // Each call builds a fresh view and adds it to the decor view; the field then points at the
      // newest one.
      contentView = createContentView(activity);
      ((ViewGroup) activity.getWindow().getDecorView())
          .addView(contentView, new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      ShowLogger.showLog("PUSH_WINDOWS");
    });
  }

  /**
   * Full-width container that hosts the tip and handles drag, auto-hide and removal. Touch
   * handling records the down and last points for PushTipDragCallback. While a settle runs or a
   * dismiss is under way, every event is swallowed.
   */
  static class PushTipView extends FrameLayout {

    public Runnable onDismiss;

    /**
     * Once true, touches are blocked and an idle drag state leads to removal instead of restarting
     * the timer.
     */
    public boolean dismissing;

    public ViewDragHelper dragHelper;
    public PointF downPoint = new PointF();
    public PointF lastPoint = new PointF();

    public int swipeDirection = SWIPE_NONE;
    public boolean horizontalMoved = false;
    public boolean verticalMoved = false;

    static final int SWIPE_NONE = 0;
    static final int SWIPE_HORIZONTAL = 1;
    static final int SWIPE_UP = 2;

    public int scrollState;

    public int insetTop;
    public long duration;
    /**
     * Field initialisers run before the constructor body, so the callback already exists when
     * dragHelper is created.
     */
    public ViewDragHelper.Callback callback = new PushTipDragCallback(this);
    /**
     * One Runnable instance is kept so it can be removed from the handler again by identity.
     */
    public Runnable hideRunnable = this::slideOutAndRemove;
    public Handler handler = new Handler(Looper.getMainLooper());

    public List<TrackedPresenter> pendingViews = new ArrayList<>();

    public PushTipView(@NonNull Context context, long duration, Runnable onDismiss) {
      super(context);
      setWillNotDraw(false); //需要 ViewGroup onDraw
      dragHelper = ViewDragHelper.create(this, callback);
      this.duration = duration;
      this.onDismiss = onDismiss;
    }


    @Override
    public void onAttachedToWindow() {
      super.onAttachedToWindow();
      ViewCompat.requestApplyInsets(this);
      // The auto-hide countdown starts only when the tip is actually attached.
      handler.postDelayed(hideRunnable, duration);
    }

    @Override
    public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      handler.removeCallbacks(hideRunnable);
      for (TrackedPresenter presenter: pendingViews) {
        // Presenters handed over from the window are destroyed with the view.
        presenter.destroy();
      }
    }

    //将内容处于 insetTop 之下
    private void applyTopInset() {
      View cell = getChildAt(0);
      cell.setPadding(0, insetTop, 0, 0);
    }

    private void slideOutAndRemove() {
      // Set before animating so touches are refused during the slide.
      dismissing = true;
      animate()
          .translationY(-getHeight())
          .setListener(new DelayedEndListener(this));
    }

    private void detach() {
      // Removal and the onDismiss callback happen only while the view still has a parent, so a
      // second call does nothing.
      if (getParent() != null) {
        ((ViewGroup) getParent()).removeView(this);
        if (onDismiss != null) {
          onDismiss.run();
        }
      }
    }

    public void detachNow() {
    	detach();
    }

    public void dismiss() {
      // A horizontal swipe leaves through the side the content currently sits on: a positive left
      // goes right, anything else goes left.
      if (swipeDirection == SWIPE_NONE || swipeDirection == SWIPE_UP) {
        slideOutAndRemove();
      } else {
        dismissing = true;
        View cell = getChildAt(0);
        animate()
            .translationX(cell.getLeft() > 0 ? getWidth() : -getWidth())
            .setListener(new DelayedEndListenerAlt(this));
      }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Intercepting everything here, together with onTouchEvent returning false, makes the tip
      // ignore input while it settles or leaves.
      if (scrollState == ViewDragHelper.STATE_SETTLING || dismissing) {
        return true;
      }
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        downPoint.set(ev.getX(), ev.getY());
        lastPoint.set(ev.getX(), ev.getY());
      } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
        lastPoint.set(ev.getX(), ev.getY());
      }
      return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      if (scrollState == ViewDragHelper.STATE_SETTLING || dismissing) {
        return false;
      }
      // Points are recorded only while idle, so the direction uses the travel up to the moment
      // dragging starts.
      if (scrollState == ViewDragHelper.STATE_IDLE) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
          downPoint.set(ev.getX(), ev.getY());
          lastPoint.set(ev.getX(), ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
          lastPoint.set(ev.getX(), ev.getY());
        }
      }
      dragHelper.processTouchEvent(ev);
      // Returning true keeps the rest of the gesture coming to this view.
      return true;
    }

    @Override
    public void computeScroll() {
      if (scrollState == ViewDragHelper.STATE_SETTLING) {
        // Each frame advances the settle by one step and schedules another redraw until the helper
        // reports it is done.
        if (dragHelper.continueSettling(true)) {
          invalidate();
        }
      }
    }

  }

}
