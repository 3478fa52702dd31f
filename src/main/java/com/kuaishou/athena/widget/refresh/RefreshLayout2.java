package com.kuaishou.athena.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import app.widget.refresh.anim.ProgressListener;
import app.widget.refresh.anim.RefreshCallbacks;
import app.widget.refresh.anim.RefreshLayout2FloatListener;
import app.widget.refresh.anim.RefreshLayout2HideTask;
import app.widget.refresh.anim.RefreshLayout2HoldAnimation;
import app.widget.refresh.anim.RefreshLayout2PinnedListener;
import app.widget.refresh.anim.RefreshLayout2ResetAnimation;
import app.widget.refresh.anim.RefreshLayout2ResetListener;
import app.widget.refresh.anim.RefreshLayout2SlideAnimation;

/**
 * The refresh layout of the lists and web pages. Beyond {@link RefreshLayout} it tells progress
 * listeners about every pull, and when a result view (a {@link RefreshCallbacks}) has something to
 * show at the end of a refresh, it shows it for hideDelay before the layout settles back.
 */
public class RefreshLayout2 extends RefreshLayout {

    public static final long DEFAULT_HIDE_DELAY = 800;

    public final List<ProgressListener> progressListeners = new ArrayList<>();
    public View resultView;
    public RefreshCallbacks refreshCallbacks;
    public boolean finishing;
    public long hideDelay = DEFAULT_HIDE_DELAY;
    public float initialOffset;
    public boolean layoutUpdateNeeded = true;
    public final Runnable hideTask = new RefreshLayout2HideTask(this);
    public final Animation slideAnimation = new RefreshLayout2SlideAnimation(this);
    public final Animation.AnimationListener resultResetListener = new RefreshLayout2ResetListener(this);

    public RefreshLayout2(Context context) {
        this(context, null);
    }

    public RefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        holdAnimation = new RefreshLayout2HoldAnimation(this);
        resetAnimation = new RefreshLayout2ResetAnimation(this);
        refreshingListener = new RefreshLayout2PinnedListener(this);
        floatListener = new RefreshLayout2FloatListener(this);
        resultView = createResultView();
        if (resultView instanceof RefreshCallbacks) {
            refreshCallbacks = (RefreshCallbacks) resultView;
            resultView.setVisibility(View.GONE);
            addView(resultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** A view that shows the outcome of a refresh and implements {@link RefreshCallbacks}; none by default. */
    public View createResultView() {
        return null;
    }

    public void setHideDelay(long hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void addProgressListener(ProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    @Override
    public void onPullProgress(float pulled) {
        super.onPullProgress(pulled);
        float progress = refreshTargetOffset > 0 ? pulled / refreshTargetOffset : 0;
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing, boolean notify) {
        if (!refreshing && this.refreshing && refreshCallbacks != null && refreshCallbacks.isAvailable()) {
            this.refreshing = false;
            this.notifyListener = notify;
            removeCallbacks(hideTask);
            resultView.setVisibility(View.VISIBLE);
            if (refreshIndicator != null) {
                refreshIndicator.finish();
            }
            animateOffsetToStartPosition(resetAnimation, resultResetListener);
            return;
        }
        super.setRefreshing(refreshing, notify);
    }

    @Override
    public void animateOffsetToStartPosition() {
        if (initialOffset != 0 && getRefreshStyle(this) != RefreshStyle.FLOAT) {
            animateOffsetToStartPosition(slideAnimation, resetListener);
        } else {
            super.animateOffsetToStartPosition();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (resultView != null && resultView.getVisibility() != View.GONE) {
            int left = (getMeasuredWidth() - resultView.getMeasuredWidth()) / 2;
            int top = getPaddingTop();
            resultView.layout(left, top, left + resultView.getMeasuredWidth(), top + resultView.getMeasuredHeight());
        }
    }

    @Override
    public void ensureTarget() {
        if (target != null && target.getParent() == this) { // a target wrapped since (TipsContainer) is found again
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView && child != resultView) {
                target = child;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (resultView != null) {
            measureChild(resultView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }

    public static void setFinishing(RefreshLayout2 layout, boolean finishing) {
        layout.finishing = finishing;
    }

    public static float getInitialOffset(RefreshLayout2 layout) {
        return layout.initialOffset;
    }

    public static boolean needsLayoutUpdate(RefreshLayout2 layout) {
        return layout.layoutUpdateNeeded;
    }

    public static Runnable getHideTask(RefreshLayout2 layout) {
        return layout.hideTask;
    }

    public static long getHideDelay(RefreshLayout2 layout) {
        return layout.hideDelay;
    }

    /** Puts the target at offset from the top at once, laying out again when asked. */
    public static void moveToOffset(RefreshLayout2 layout, int offset, boolean requestLayout) {
        if (layout.target == null) {
            return;
        }
        layout.setTargetOrRefreshViewOffsetY(offset - layout.target.getTop());
        layout.animationRunning = false;
        if (requestLayout) {
            layout.requestLayout();
        }
    }
}
