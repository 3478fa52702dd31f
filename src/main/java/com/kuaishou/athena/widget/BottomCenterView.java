/*
 * ViewGroup that centers each visible child horizontally at the top, then translates it vertically
 * so its center sits at the middle of the part of this view visible on screen. Alignment runs
 * after every layout pass. While attached, the view also realigns, without animation, on offset
 * changes of AppBarLayouts that are direct children of any ancestor CoordinatorLayout and on
 * progress of any ancestor RefreshLayout2. Those listeners are paired with their sources in two
 * lists so onDetachedFromWindow can remove them. A change in the bottom system-window inset
 * triggers a relayout.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;

import app.widget.refresh.anim.ProgressListener;

import java.util.ArrayList;

public class BottomCenterView extends ViewGroup {
    /**
     * Reused buffers for computeCenterY, so alignment allocates nothing per call.
     */
    public int[] location = new int[2];
    public Rect rect = new Rect();
    public ArrayList<Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener>> listeners = new ArrayList<>();
    public ArrayList<Pair<RefreshLayout2, ProgressListener>> refreshListeners = new ArrayList<>();
    public int bottomOffset;
    /**
     * Null until the first insets arrive; onAttachedToWindow requests them when still null.
     */
    public WindowInsetsCompat lastInsets;

    public BottomCenterView(Context context) {
        this(context, null, 0);
    }

    public BottomCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> onApplyInsets(insets));
    }

    private int computeCenterY() {
        // Visible-rect center minus this view's top in window coordinates gives the visible middle
        // in local coordinates. Example: top at 200 and visible 200..800 give 500 - 200 = 300; top
        // at -100 and visible 0..800 give 400 + 100 = 500.
        getLocationInWindow(location);
        getGlobalVisibleRect(rect);

        return rect.centerY() - location[1];
    }

    private void alignChildren(boolean skipAnim) {
        final int centerY = computeCenterY() ;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            // Children are laid out at top 0, so this offset puts each child's center on centerY;
            // e.g. centerY 300 and child height 100 give dy 250.
            float dy = centerY - (view.getHeight() / 2.0f);
            // Animates only a child that is already offset while animation is allowed; a child at
            // translation 0, or a scroll-driven call, moves immediately.
            if (view.getTranslationY() != 0 && !skipAnim) {
                view.animate().translationY(dy);
            } else {
                view.setTranslationY(dy);
            }
        }
    }

    public WindowInsetsCompat onApplyInsets(WindowInsetsCompat insets) {
        // Relayout happens on the first insets and on any change in the bottom inset; null insets
        // after the first call leave lastInsets unchanged.
        if (lastInsets == null ||  (insets != null && insets.getSystemWindowInsetBottom() != lastInsets.getSystemWindowInsetBottom())) {
            lastInsets = insets;
            requestLayout();
        }
        return insets;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Walks every ancestor view, so each CoordinatorLayout or RefreshLayout2 found gets its
        // own listener.
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
                // Only direct children of the CoordinatorLayout are checked for AppBarLayout.
                for (int count = coordinatorLayout.getChildCount(), i = 0; i < count; i++) {
                    View view = coordinatorLayout.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener> listener = new Pair<>((AppBarLayout) view, (AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> alignChildren(true));
                        listener.first.addOnOffsetChangedListener(listener.second);
                        listeners.add(listener);
                    }
                }
            } else if (parent instanceof RefreshLayout2) {
                Pair<RefreshLayout2, ProgressListener> listener = new Pair<>((RefreshLayout2) parent, (ProgressListener) progress -> alignChildren(true));
                listener.first.addProgressListener(listener.second);
                refreshListeners.add(listener);
            }
        }

        // Asks for an insets dispatch only when none has been received yet.
        if (lastInsets == null && ViewCompat.isAttachedToWindow(this)) {
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removal mirrors registration, and both lists are cleared, so a later reattach registers
        // fresh listeners without duplicates.
        for (Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener> pair : listeners) {
            pair.first.removeOnOffsetChangedListener(pair.second);
        }
        listeners.clear();

        for (Pair<RefreshLayout2, ProgressListener> pair : refreshListeners) {
            pair.first.removeProgressListener(pair.second);
        }
        refreshListeners.clear();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            // Horizontal centering with the top at 0; e.g. width 400 and child width 100 give left
            // 150 and right 250. Vertical placement is left to the translation in alignChildren.
            view.layout((width - childWidth) / 2, 0,
                    (width + childWidth) / 2, childHeight);
        }

        // Alignment runs after child layout because it needs the final child heights and the
        // visible rect.
        alignChildren(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Own size is the largest measured child width and height, each passed through resolveSize
        // against the parent's spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int finalWidth = 0;
        int finalHeight = 0;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            finalWidth = Math.max(view.getMeasuredWidth(), finalWidth);
            finalHeight = Math.max(view.getMeasuredHeight(), finalHeight);
        }
        setMeasuredDimension(resolveSize(finalWidth, widthMeasureSpec),
                resolveSize(finalHeight, heightMeasureSpec));

    }
}
