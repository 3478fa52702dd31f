package com.kuaishou.athena.widget.refresh.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import ui.refresh.rainbow.RainbowFinishListener;
import ui.refresh.rainbow.RainbowHideListener;
import ui.refresh.rainbow.RainbowLoadingRunnable;
import ui.refresh.rainbow.RainbowOffsetAnimation;
import ui.refresh.rainbow.RainbowRefreshRunnable;
import ui.refresh.rainbow.RainbowResetListener;
import ui.refresh.rainbow.RainbowSpinnerDrawer;
import ui.refresh.rainbow.RainbowStartRunnable;
import ui.refresh.rainbow.RainbowTriggerAnimation;

/**
 * Pull-to-refresh with a colour bar over the top edge (the rainbow spinner). Pulling the child
 * down fills the bar's circle (the trigger percentage); past the trigger distance a refresh starts:
 * the child slides down to uncover the bar, which cycles its colours until setRefreshing(false).
 */
public class RainbowRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Animation listener with nothing to do but onAnimationEnd. */
    public class BaseAnimationListener implements Animation.AnimationListener {
        public BaseAnimationListener(Object unused) {
        }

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

    public static final float MAX_SWIPE_DISTANCE_FACTOR = 0.6f;
    public static final int REFRESH_TRIGGER_DISTANCE = 120;
    public static final int BAR_HEIGHT_DP = 4;

    public final RainbowSpinnerDrawer spinnerDrawer;
    public View targetView;
    public OnRefreshListener onRefreshListener;
    public boolean refreshing;
    public boolean refreshingState;
    public final int touchSlop;
    public final int animationDuration;
    public final int refreshDuration;
    public float distanceToTrigger = -1;
    public float initialY;
    public boolean dragging;
    public int currentTargetOffsetTop;
    public int refreshOffset;
    public int dragDistance;
    public int barHeight;
    public int animateFrom;
    public int animateTo;
    public float triggerPercentage;
    public float startingTriggerPercentage;

    public final Interpolator startInterpolator = new DecelerateInterpolator(2f);
    public final Interpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);
    public final Animation offsetAnimation = new RainbowOffsetAnimation(this);
    public final Animation startAnimation = new RainbowTriggerAnimation(this);
    public final Animation.AnimationListener refreshListener = new RainbowHideListener(this);
    public final Animation.AnimationListener finishListener = new RainbowFinishListener(this);
    public final Animation.AnimationListener startAnimationListener = new RainbowResetListener(this);
    public final Runnable returnToStart = new RainbowRefreshRunnable(this);
    public final Runnable cancel = new RainbowStartRunnable(this);
    public final Runnable showLoading = new RainbowLoadingRunnable(this);

    public RainbowRefreshLayout(Context context) {
        this(context, null);
    }

    public RainbowRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        refreshDuration = animationDuration;
        setWillNotDraw(false);
        spinnerDrawer = new RainbowSpinnerDrawer(this);
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (density * BAR_HEIGHT_DP);
        dragDistance = Math.max(1, barHeight / 10);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setColorScheme(int... colors) {
        spinnerDrawer.setColorScheme(colors);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        ensureTarget();
        this.refreshing = refreshing;
        triggerPercentage = 0;
        removeCallbacks(showLoading);
        removeCallbacks(returnToStart);
        removeCallbacks(cancel);
        if (refreshing) {
            spinnerDrawer.start();
            post(showLoading);
        } else {
            spinnerDrawer.stop();
            post(returnToStart);
        }
    }

    private void ensureTarget() {
        if (targetView == null && getChildCount() > 0) {
            targetView = getChildAt(0);
        }
        if (distanceToTrigger == -1 && getParent() instanceof View && ((View) getParent()).getHeight() > 0) {
            float density = getResources().getDisplayMetrics().density;
            distanceToTrigger = (int) Math.min(((View) getParent()).getHeight() * MAX_SWIPE_DISTANCE_FACTOR,
                    REFRESH_TRIGGER_DISTANCE * density);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        spinnerDrawer.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        spinnerDrawer.setBounds(0, 0, width, barHeight);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int childLeft = getPaddingLeft();
        int childTop = currentTargetOffsetTop + getPaddingTop();
        child.layout(childLeft, childTop, childLeft + width - getPaddingLeft() - getPaddingRight(),
                childTop + getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshingState || refreshing || targetView == null || targetView.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshingState || refreshing || targetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float yDiff = ev.getY() - initialY;
                if (yDiff <= touchSlop && !dragging) {
                    return true;
                }
                dragging = true;
                if (distanceToTrigger > 0 && yDiff > distanceToTrigger) {
                    startRefresh();
                } else {
                    setTriggerPercentage(this, accelerateInterpolator.getInterpolation(
                            distanceToTrigger > 0 ? Math.max(0, yDiff) / distanceToTrigger : 0));
                    updateContentOffsetTop((int) Math.max(0, yDiff * 0.5f));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && !refreshing) {
                    post(cancel);
                }
                dragging = false;
                return false;
            default:
                return true;
        }
    }

    private void startRefresh() {
        dragging = false;
        removeCallbacks(cancel);
        setRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void updateContentOffsetTop(int targetTop) {
        int currentTop = targetView.getTop() - getPaddingTop();
        offsetTargetTopAndBottom(this, targetTop - currentTop);
    }

    // ---- state used by the animations and runnables of ui.refresh.rainbow ----

    public static void setOffsetTop(RainbowRefreshLayout layout, int offsetTop) {
        layout.currentTargetOffsetTop = offsetTop;
        layout.refreshingState = false;
    }

    public static int getDragDistance(RainbowRefreshLayout layout) {
        return layout.dragDistance;
    }

    public static void setTriggerPercentage(RainbowRefreshLayout layout, float percentage) {
        if (percentage == 0f) {
            layout.triggerPercentage = 0;
            return;
        }
        layout.triggerPercentage = percentage;
        layout.spinnerDrawer.setTriggerPercentage(percentage);
    }

    public static float getTriggerPercentage(RainbowRefreshLayout layout) {
        return layout.triggerPercentage;
    }

    public static void setStartingTriggerPercentage(RainbowRefreshLayout layout, float percentage) {
        layout.startingTriggerPercentage = percentage;
    }

    public static float getStartingTriggerPercentage(RainbowRefreshLayout layout) {
        return layout.startingTriggerPercentage;
    }

    public static void setCurrentTargetOffsetTop(RainbowRefreshLayout layout, int offsetTop) {
        layout.currentTargetOffsetTop = offsetTop;
    }

    public static int getCurrentTargetOffsetTop(RainbowRefreshLayout layout) {
        return layout.currentTargetOffsetTop;
    }

    public static int getRefreshOffset(RainbowRefreshLayout layout) {
        return layout.refreshOffset;
    }

    public static void setRefreshingState(RainbowRefreshLayout layout, boolean state) {
        layout.refreshingState = state;
    }

    /** Slides the child from where it is to the given top, then calls listener. */
    public static void animateToPosition(RainbowRefreshLayout layout, int to, Animation.AnimationListener listener, long duration) {
        layout.ensureTarget();
        if (layout.targetView == null) {
            return;
        }
        layout.animateFrom = layout.targetView.getTop();
        layout.animateTo = to;
        layout.offsetAnimation.reset();
        layout.offsetAnimation.setDuration(duration);
        layout.offsetAnimation.setAnimationListener(listener);
        layout.offsetAnimation.setInterpolator(layout.startInterpolator);
        layout.targetView.startAnimation(layout.offsetAnimation);
    }

    public static int getAnimateFrom(RainbowRefreshLayout layout) {
        return layout.animateFrom;
    }

    public static int getAnimateTo(RainbowRefreshLayout layout) {
        return layout.animateTo;
    }

    public static View getTargetView(RainbowRefreshLayout layout) {
        return layout.targetView;
    }

    public static void offsetTargetTopAndBottom(RainbowRefreshLayout layout, int offset) {
        layout.targetView.offsetTopAndBottom(offset);
        layout.currentTargetOffsetTop = layout.targetView.getTop() - layout.getPaddingTop();
        layout.invalidate();
    }

    public static Animation.AnimationListener getRefreshListener(RainbowRefreshLayout layout) {
        return layout.refreshListener;
    }

    public static Animation.AnimationListener getFinishListener(RainbowRefreshLayout layout) {
        return layout.finishListener;
    }

    public static Animation.AnimationListener getStartAnimationListener(RainbowRefreshLayout layout) {
        return layout.startAnimationListener;
    }

    public static Animation getStartAnimation(RainbowRefreshLayout layout) {
        return layout.startAnimation;
    }

    public static Interpolator getStartInterpolator(RainbowRefreshLayout layout) {
        return layout.startInterpolator;
    }

    public static int getAnimationDuration(RainbowRefreshLayout layout) {
        return layout.animationDuration;
    }

    public static int getRefreshDuration(RainbowRefreshLayout layout) {
        return layout.refreshDuration;
    }

    public static RainbowSpinnerDrawer getSpinnerDrawer(RainbowRefreshLayout layout) {
        return layout.spinnerDrawer;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(showLoading);
        removeCallbacks(returnToStart);
        removeCallbacks(cancel);
    }
}
