/*
 * A RelativeLayout that shifts and fades its children as an AppBarLayout parent, or a parent of
 * its own type, scrolls. OffsetListener turns the parent's vertical offset into this layout's own
 * offset. It moves each child by its mode (parallax, whole-parallax or pinned) through a per-view
 * ViewOffsetHelper kept in a view tag, and passes the offset on to nested listeners. drawChild
 * uses the same offset to draw a scrim or fade over the children that are neither pinned nor
 * whole-parallax. Every shift is measured from the initial top saved after each layout.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.widget.ViewOffsetHelper;

import java.util.ArrayList;
import java.util.List;

public class CollapsingRelativeLayout extends RelativeLayout {

    /**
     * Tag key under which each child's ViewOffsetHelper is cached, so the same helper is reused
     * across layout, scroll and draw.
     */
    public static final int VIEW_OFFSET_TAG_KEY = com.kuaishou.athena.R.id.view_offset_helper;

    /**
     * Every child must carry this type, because drawChild and OffsetListener cast child layout
     * params to it without checking.
     */
    public class LayoutParams extends RelativeLayout.LayoutParams{

        /**
         * OffsetListener handles any non-zero value other than PARALLAX and PARALLAX_ALL the same
         * way as MODE_PIN.
         */
        public int mode = MODE_NONE;

        public static final int MODE_NONE = 0;
        public static final int MODE_PARALLAX = 1;
        public static final int MODE_PARALLAX_ALL = 2;
        public static final int MODE_PIN = 3;

        /**
         * Share of the scroll a MODE_PARALLAX child is pushed back down by: 0.5 offsets it by half
         * the upward scroll, so it appears to move at half speed.
         */
        public float parallaxMultiplier = 0.5f;
        public int bottomOffset;

        public static final int ALIGN_NONE = 0;
        public static final int ALIGN_CENTER = 1;
        public static final int ALIGN_BOTTOM = 2;
        public int alignMode = ALIGN_NONE;
        public int topOffset = 0;
        /**
         * startOffset and endOffset are collapse fractions between which drawChild ramps the scrim
         * or fade from none to full.
         */
        public float startOffset = 0;
        public float endOffset = 1f;

        /**
         * When non-zero, raises endOffset to at least (height - minHeight) / height.
         */
        public int minHeight = 0;
        /**
         * Adds the child's height to its initial top when computing the scroll range used for the
         * fade.
         */
        public boolean includeHeight = false;
        public boolean ignoreOffset = false;

        public static final int DRAW_SCRIM = 0;
        public static final int DRAW_ALPHA = 1;

        public int drawMode = DRAW_SCRIM;

        public LayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
            TypedArray ta = c.obtainStyledAttributes(attrs, com.kuaishou.athena.R.styleable.CollapsingRelativeLayoutParams);
            mode = ta.getInt(0, mode);
            parallaxMultiplier = ta.getFloat(1, parallaxMultiplier);
            startOffset = ta.getFloat(7, startOffset);
            endOffset = ta.getFloat(4, endOffset);
            includeHeight = ta.getBoolean(5, includeHeight);
            minHeight = ta.getDimensionPixelSize(6, minHeight);
            ignoreOffset = ta.getBoolean(2, ignoreOffset);
            drawMode = ta.getInt(3, drawMode);
            bottomOffset = ta.getDimensionPixelSize(9, bottomOffset);
            topOffset = ta.getDimensionPixelSize(10, topOffset);
            alignMode = ta.getInt(8, alignMode);
            ta.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(@NonNull MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(@NonNull ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public Paint scrimPaint = new Paint();
    public int scrimColor;
    public WindowInsetsCompat lastWindowInsets;
    public Rect rect = new Rect();
    public int offset;
    public OffsetListener offsetListener = new OffsetListener();
    public List<AppBarLayout.OnOffsetChangedListener> offsetChangedListeners = new ArrayList<>();

    public CollapsingRelativeLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public CollapsingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta =
                context.obtainStyledAttributes(
                        attrs, com.kuaishou.athena.R.styleable.CollapsingRelativeLayout, defStyleAttr, 0);

        scrimColor = ta.getColor(0, 0);

        ta.recycle();

        // First let's apply any scrim color
        scrimPaint.setStyle(Paint.Style.FILL);
        scrimPaint.setColor(scrimColor);

        ViewCompat.setOnApplyWindowInsetsListener(
                this,
                (v, insets) -> onApplyWindowInsets(insets));
    }

    public WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat insets) {
        // Keep the first insets seen; later ones replace them only if they differ and have a top
        // inset above zero, so a zero top inset never overwrites stored insets.
        if (lastWindowInsets == null || (!lastWindowInsets.equals(insets) && insets.getSystemWindowInsetTop() > 0)) {
            lastWindowInsets = insets;
        }
        // Returned unconsumed so the insets still reach the children.
        return insets;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Without a scrim colour no fading is done at all, including for DRAW_ALPHA children.
        if (scrimColor == 0) {
            return super.drawChild(canvas, child, drawingTime);
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Pinned, whole-parallax and opted-out children are always drawn unchanged.
        if ((lp.mode == LayoutParams.MODE_PARALLAX_ALL
                || lp.mode == LayoutParams.MODE_PIN
                || lp.ignoreOffset)) {
            return super.drawChild(canvas, child, drawingTime);
        }

        int totalScroll = getViewOffsetHelper(child).getInitialTop();
        if (lp.includeHeight) {
            totalScroll += child.getHeight();
        }
        // Collapse fraction, with offset negative while collapsing: e.g. an initial top of 200 and
        // an offset of -100 give 0.5. A zero or negative range counts as fully collapsed, and
        // values above 1 are clamped.
        float offsetPct = totalScroll > 0 ? -offset * 1F / totalScroll : 1;
        if (offsetPct > 1) {
            offsetPct = 1;
        }

        float startOffset = lp.startOffset;
        float endOffset = 1;
        if (lp.minHeight == 0) {
            endOffset = lp.endOffset;
        } else {
            // Taking the max means minHeight can only delay the end, e.g. endOffset 0.5 with
            // height 300 and minHeight 60 ends at 0.8.
            endOffset =
                    child.getHeight() == 0
                            ? 1
                            : Math.max(
                            lp.endOffset,
                            (child.getHeight() - lp.minHeight) * 1F / child.getHeight());
        }

        float alpha;
        if (offsetPct < startOffset) {
            alpha = 0;
        } else if (offsetPct > endOffset) {
            alpha = 1;
        } else if (endOffset <= startOffset) {
            alpha = 0;
        } else {
            // Linear ramp, e.g. start 0, end 0.8 and a fraction of 0.4 give alpha 0.5.
            alpha = (offsetPct - startOffset) / (endOffset - startOffset);
        }

        if (alpha == 0) {
            // Restore full opacity in case an earlier DRAW_ALPHA pass faded this child.
            child.setAlpha(1);
            return super.drawChild(canvas, child, drawingTime);
        }

        if (lp.drawMode == LayoutParams.DRAW_ALPHA) {
            child.setAlpha(1F - alpha);
        }

        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (lp.drawMode == LayoutParams.DRAW_SCRIM) {
            // The scrim is painted after the child, over its hit rectangle in this layout's
            // coordinates; e.g. alpha 0.5 becomes paint alpha 127.
            scrimPaint.setAlpha((int) (alpha * 0xFF));
            child.getHitRect(rect);
            canvas.drawRect(rect, scrimPaint);
        }
        return ret;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register with whichever parent supplies offsets; a nested layout of this type receives
        // the outer layout's computed offset through offsetChangedListeners.
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(offsetListener);
        } else if (getParent() instanceof CollapsingRelativeLayout) {
            ((CollapsingRelativeLayout) getParent()).offsetChangedListeners.add(offsetListener);
        }
        if (lastWindowInsets == null && ViewCompat.getFitsSystemWindows(this)) {
            // We're set to fit system windows but we haven't had any insets yet...
            // We should request a new dispatch of window insets
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Remove our OnOffsetChangedListener if possible and it exists
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(offsetListener);
        } else if (getParent() instanceof CollapsingRelativeLayout) {
            ((CollapsingRelativeLayout) getParent()).offsetChangedListeners.remove(offsetListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Save each child's position after RelativeLayout has placed it; OffsetListener and
        // drawChild read it back through getInitialTop as the base for every shift.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            getViewOffsetHelper(child).saveInitialPosition();
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Copies only the base params, so mode and the other fields start at their defaults.
        return new LayoutParams(layoutParams);
    }

    public void addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        offsetChangedListeners.add(listener);
    }

    public void removeOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        offsetChangedListeners.remove(listener);
    }

    /**
     * Creates the helper on first use and stores it in the view's tag, so later calls for the same
     * view return the same instance.
     */
    public static ViewOffsetHelper getViewOffsetHelper(View view) {
        ViewOffsetHelper offsetHelper;
        if (view.getTag(VIEW_OFFSET_TAG_KEY) instanceof ViewOffsetHelper) {
            offsetHelper = (ViewOffsetHelper) view.getTag(VIEW_OFFSET_TAG_KEY);
        } else {
            offsetHelper = new ViewOffsetHelper(view);
            view.setTag(VIEW_OFFSET_TAG_KEY, offsetHelper);
        }
        return offsetHelper;
    }

    private class OffsetListener implements AppBarLayout.OnOffsetChangedListener {

        public OffsetListener() {
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // E.g. an initial top of 0 and a verticalOffset of -150 give offset -150.
            ViewOffsetHelper viewOffsetHelper = CollapsingRelativeLayout.getViewOffsetHelper(CollapsingRelativeLayout.this);
            int insetTop = lastWindowInsets == null ? 0 : lastWindowInsets.getSystemWindowInsetTop();
            offset = viewOffsetHelper.getInitialTop() + verticalOffset;
            boolean has = false;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View view = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                if (layoutParams.mode != LayoutParams.MODE_NONE) {
                    ViewOffsetHelper childViewOffsetHelper = getViewOffsetHelper(view);
                    if (layoutParams.mode == LayoutParams.MODE_PARALLAX_ALL) {
                        // Whole-parallax children are pushed down by the full scroll, keeping
                        // their place on screen, but never past this layout's bottom: e.g. offset
                        // -150, height 400 and initial top 300 give min(150, 100) = 100.
                        childViewOffsetHelper.setTopAndBottomOffset(Math.min(-offset, CollapsingRelativeLayout.this.getHeight() - childViewOffsetHelper.getInitialTop()));
                        continue;
                    } else if (layoutParams.mode != LayoutParams.MODE_PARALLAX) {
                        int bottomOffset;
                        // alignMode picks which part of the child lines up with topOffset: its top
                        // for NONE, its centre for CENTER, its bottom for BOTTOM; bottomOffset
                        // moves that line, subtracted in the bottom case.
                        switch (layoutParams.alignMode) {
                            case LayoutParams.ALIGN_CENTER:
                                bottomOffset = layoutParams.topOffset - view.getHeight() / 2 + layoutParams.bottomOffset;
                                break;
                            case LayoutParams.ALIGN_BOTTOM:
                                bottomOffset = layoutParams.topOffset - view.getHeight() - layoutParams.bottomOffset;
                                break;
                            case LayoutParams.ALIGN_NONE:
                                bottomOffset = layoutParams.topOffset + layoutParams.bottomOffset;
                                break;
                            default:
                                bottomOffset = layoutParams.topOffset + layoutParams.bottomOffset;
                                break;
                        }
                        // Shift down just enough to hold the child's aligned line at insetTop +
                        // bottomOffset below the app bar's top, and never upward: e.g. offset
                        // -150, bottomOffset 0, initial top 100 and inset 24 give 150 - 100 + 24 =
                        // 74.
                        int pinOffset = Math.max(-offset + bottomOffset - childViewOffsetHelper.getInitialTop() + insetTop, 0);
                        CollapsingRelativeLayout.getViewOffsetHelper(view).setTopAndBottomOffset(pinOffset);
                        continue;
                    }
                    // E.g. offset -150 and multiplier 0.5 push the child down 75 px, capped the
                    // same way as in the whole-parallax case.
                    int anInt = (int) (-offset * layoutParams.parallaxMultiplier);
                    getViewOffsetHelper(view).setTopAndBottomOffset(Math.min(anInt, CollapsingRelativeLayout.this.getHeight() - childViewOffsetHelper.getInitialTop()));
                }
                // only reached for children without a mode or in parallax mode
                has = true;
            }
            // Redraw so drawChild recomputes the scrim for the children it fades.
            if (has) {
                invalidate();
            }
            // Nested listeners get this layout's offset rather than the raw verticalOffset.
            for (AppBarLayout.OnOffsetChangedListener listener : offsetChangedListeners) {
                listener.onOffsetChanged(appBarLayout, offset);
            }
        }
    }

}
