package com.kuaishou.athena.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.widget.refresh.anim.DragCurve;
import app.widget.refresh.anim.RefreshIndicator;
import app.widget.refresh.anim.RefreshLayoutFloatListener;
import app.widget.refresh.anim.RefreshLayoutHoldAnimation;
import app.widget.refresh.anim.RefreshLayoutPinnedListener;
import app.widget.refresh.anim.RefreshLayoutResetAnimation;

/**
 * Pull-to-refresh container for one scrolling child (the target). Pulling the target down past
 * refreshTargetOffset starts a refresh: the refresh view (a {@link RefreshIndicator}) animates to
 * its holding place and the {@link OnRefreshListener} is called; setRefreshing(false) animates back.
 * The refresh view either moves with the target (NORMAL), stays put above it (PINNED), or floats
 * down over it (FLOAT).
 */
public class RefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public enum RefreshStyle {
        NORMAL,
        PINNED,
        FLOAT
    }

    public static final int ANIMATE_TO_REFRESH_DURATION = 300;
    public static final int ANIMATE_TO_START_DURATION = 300;
    public static final float DRAG_RATE = 0.5f;
    public static final int INVALID_POINTER = -1;

    public View target;
    public View refreshView;
    public RefreshIndicator refreshIndicator;
    public DragCurve dragCurve;
    public RefreshStyle refreshStyle = RefreshStyle.NORMAL;
    public OnRefreshListener refreshListener;

    /** How far the target is pulled when the refresh holds. */
    public float refreshTargetOffset;
    /** Top of the refresh view at rest (negative: above the layout in FLOAT style). */
    public float refreshInitialOffset;

    public boolean refreshing;
    public boolean animationRunning;
    public boolean notifyListener;
    public boolean beingDragged;
    public int activePointerId = INVALID_POINTER;
    public float initialMotionY;
    public float initialDownY;
    public final int touchSlop;
    public int from;
    public int targetOffsetTop;
    public int refreshViewOffsetTop;
    public final Interpolator interpolator = new DecelerateInterpolator(2f);

    public Animation holdAnimation;
    public Animation resetAnimation;
    public Animation.AnimationListener refreshingListener;
    public Animation.AnimationListener floatListener;
    public Animation.AnimationListener resetListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
        float density = getResources().getDisplayMetrics().density;
        refreshTargetOffset = 60 * density;
        holdAnimation = new RefreshLayoutHoldAnimation(this);
        resetAnimation = new RefreshLayoutResetAnimation(this);
        refreshingListener = new RefreshLayoutPinnedListener(this);
        floatListener = new RefreshLayoutFloatListener(this);
        resetListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        dragCurve = createDragCurve();
        refreshView = createRefreshView();
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
            if (refreshView instanceof RefreshIndicator) {
                refreshIndicator = (RefreshIndicator) refreshView;
            }
            addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The header shown while pulling and refreshing. */
    public View createRefreshView() {
        return new ShootRefreshView(getContext());
    }

    /** How the raw pull distance maps to the target offset; null pulls at half the finger's speed. */
    public DragCurve createDragCurve() {
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshStyle(RefreshStyle style) {
        this.refreshStyle = style;
        requestLayout();
    }

    public void setRefreshTargetOffset(float offset) {
        this.refreshTargetOffset = offset;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && this.refreshing != refreshing) {
            this.refreshing = true;
            notifyListener = false;
            if (refreshView != null) {
                refreshView.setVisibility(View.VISIBLE);
            }
            animateToRefreshingPosition();
        } else {
            setRefreshing(refreshing, false);
        }
    }

    public void setRefreshing(boolean refreshing, boolean notify) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        this.notifyListener = notify;
        if (refreshing) {
            if (refreshView != null) {
                refreshView.setVisibility(View.VISIBLE);
            }
            animateToRefreshingPosition();
        } else {
            if (refreshIndicator != null) {
                refreshIndicator.finish();
            }
            animateOffsetToStartPosition();
        }
    }

    public void animateToRefreshingPosition() {
        ensureTarget();
        from = currentOffset();
        holdAnimation.reset();
        holdAnimation.setDuration(ANIMATE_TO_REFRESH_DURATION);
        holdAnimation.setInterpolator(interpolator);
        holdAnimation.setAnimationListener(refreshStyle == RefreshStyle.FLOAT ? floatListener : refreshingListener);
        startRefreshAnimation(holdAnimation);
    }

    public void animateOffsetToStartPosition() {
        animateOffsetToStartPosition(resetAnimation, resetListener);
    }

    public void animateOffsetToStartPosition(Animation animation, Animation.AnimationListener listener) {
        ensureTarget();
        from = currentOffset();
        animation.reset();
        animation.setDuration(ANIMATE_TO_START_DURATION);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(listener);
        startRefreshAnimation(animation);
    }

    public void startRefreshAnimation(Animation animation) {
        if (refreshView == null) {
            return;
        }
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    private int currentOffset() {
        if (refreshStyle == RefreshStyle.FLOAT) {
            return refreshView == null ? 0 : refreshView.getTop();
        }
        return target == null ? 0 : target.getTop();
    }

    /** Back at rest: nothing pulled, header hidden. */
    public void reset() {
        setTargetOrRefreshViewToInitial();
        if (refreshIndicator != null) {
            refreshIndicator.reset();
        }
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
        }
        refreshing = false;
        animationRunning = false;
    }

    public void setTargetOrRefreshViewToInitial() {
        if (refreshStyle == RefreshStyle.FLOAT) {
            setTargetOrRefreshViewOffsetY((int) (refreshInitialOffset - refreshViewOffsetTop));
        } else {
            setTargetOrRefreshViewOffsetY(-targetOffsetTop);
        }
    }

    public void setTargetOrRefreshViewOffsetY(int offsetY) {
        if (target == null) {
            return;
        }
        switch (refreshStyle) {
            case FLOAT:
                if (refreshView != null) {
                    refreshView.offsetTopAndBottom(offsetY);
                    refreshViewOffsetTop = refreshView.getTop();
                }
                break;
            case PINNED:
                target.offsetTopAndBottom(offsetY);
                targetOffsetTop = target.getTop();
                break;
            default:
                target.offsetTopAndBottom(offsetY);
                if (refreshView != null) {
                    refreshView.offsetTopAndBottom(offsetY);
                    refreshViewOffsetTop = refreshView.getTop();
                }
                targetOffsetTop = target.getTop();
                break;
        }
        float pulled = refreshStyle == RefreshStyle.FLOAT ? refreshViewOffsetTop - refreshInitialOffset : targetOffsetTop;
        onPullProgress(pulled);
        invalidate();
    }

    /** Called whenever the pull distance changes. */
    public void onPullProgress(float pulled) {
        if (refreshIndicator != null && !refreshing) {
            refreshIndicator.updateProgress(pulled, refreshTargetOffset);
        }
    }

    public void ensureTarget() {
        if (target != null && target.getParent() == this) { // a target wrapped since (TipsContainer) is found again
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                target = child;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        target.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        if (refreshView != null) {
            measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
            if (refreshStyle == RefreshStyle.FLOAT && refreshInitialOffset == 0) {
                refreshInitialOffset = -refreshView.getMeasuredHeight();
                refreshViewOffsetTop = (int) refreshInitialOffset;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int targetTop = refreshStyle == RefreshStyle.FLOAT ? top : top + targetOffsetTop;
        target.layout(left, targetTop, left + width, targetTop + height);
        if (refreshView != null) {
            int refreshHeight = refreshView.getMeasuredHeight();
            int refreshTop;
            if (refreshStyle == RefreshStyle.FLOAT) {
                refreshTop = refreshViewOffsetTop;
            } else if (refreshStyle == RefreshStyle.PINNED) {
                refreshTop = top + (int) Math.max(0, (refreshTargetOffset - refreshHeight) / 2);
            } else {
                refreshTop = top + targetOffsetTop - refreshHeight;
            }
            int refreshLeft = (getMeasuredWidth() - refreshView.getMeasuredWidth()) / 2;
            refreshView.layout(refreshLeft, refreshTop, refreshLeft + refreshView.getMeasuredWidth(), refreshTop + refreshHeight);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int index = indexOfChild(refreshView);
        if (index < 0 || refreshStyle == RefreshStyle.FLOAT) {
            // the floating header is drawn last, over the target
            if (index < 0) {
                return drawingPosition;
            }
            if (drawingPosition == childCount - 1) {
                return index;
            }
            return drawingPosition >= index ? drawingPosition + 1 : drawingPosition;
        }
        // otherwise the header is drawn first, under the target
        if (drawingPosition == 0) {
            return index;
        }
        return drawingPosition <= index ? drawingPosition - 1 : drawingPosition;
    }

    public boolean canChildScrollUp() {
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || target == null || animationRunning || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                if (y - initialDownY > touchSlop && !beingDragged) {
                    initialMotionY = initialDownY + touchSlop;
                    beingDragged = true;
                    if (refreshView != null) {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || target == null || animationRunning || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                initialMotionY = initialDownY;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float raw = ev.getY(index) - initialMotionY;
                if (!beingDragged && raw > touchSlop) {
                    beingDragged = true;
                    if (refreshView != null) {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                }
                if (beingDragged) {
                    float offset = raw <= 0 ? 0 : (dragCurve != null
                            ? dragCurve.computeOffset(raw, refreshTargetOffset) : raw * DRAG_RATE);
                    moveTo(offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    finishDrag();
                }
                activePointerId = INVALID_POINTER;
                return false;
            default:
                return true;
        }
    }

    private void moveTo(float offset) {
        if (refreshStyle == RefreshStyle.FLOAT) {
            setTargetOrRefreshViewOffsetY((int) (refreshInitialOffset + offset - refreshViewOffsetTop));
        } else {
            setTargetOrRefreshViewOffsetY((int) (offset - targetOffsetTop));
        }
    }

    private void finishDrag() {
        float pulled = refreshStyle == RefreshStyle.FLOAT ? refreshViewOffsetTop - refreshInitialOffset : targetOffsetTop;
        if (pulled > refreshTargetOffset) {
            setRefreshing(true, true);
        } else {
            refreshing = false;
            animateOffsetToStartPosition();
        }
    }

    public static void setAnimationRunning(RefreshLayout layout, boolean running) {
        layout.animationRunning = running;
    }

    public static boolean shouldNotify(RefreshLayout layout) {
        return layout.notifyListener;
    }

    public static OnRefreshListener getRefreshListener(RefreshLayout layout) {
        return layout.refreshListener;
    }

    public static View getTarget(RefreshLayout layout) {
        return layout.target;
    }

    public static RefreshStyle getRefreshStyle(RefreshLayout layout) {
        return layout.refreshStyle;
    }

    public static float getUnitedHeaderHeight(RefreshLayout layout) {
        return layout.refreshInitialOffset;
    }

    /** Moves the target (or the floating header) the interpolated way from where the animation began to end. */
    public static void animateToTarget(RefreshLayout layout, float end, float current, float interpolatedTime) {
        int offset = (int) (layout.from + (end - layout.from) * interpolatedTime);
        layout.setTargetOrRefreshViewOffsetY((int) (offset - current));
    }

    /** End of the animation to the refreshing place: tells the listener when the refresh came from a pull. */
    public static void onRefreshAnimationEnd(RefreshLayout layout) {
        if (layout.notifyListener && layout.refreshListener != null) {
            layout.refreshListener.onRefresh();
        }
        layout.animationRunning = false;
    }
}
