/*
 * Shows a horizontal, centered row of equal-sized views, one per page, and marks the current page
 * by scaling its view and setting it selected. setItemCount rebuilds the row and selects the first
 * item. setPageIndex moves the mark between children. The field pageIndex records which child
 * carries the mark. A scale set through setScale only takes effect on the next selection change.
 */
package com.velbeno.widget.viewpager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velbeno.widget.container.R;

/**
 * Use scale to set indicator scale when selected
 *
 */
public class PageIndicator extends LinearLayout {
    /**
     * Read from layout attributes in pixels; the default of 18 applies only when the attribute is
     * absent.
     */
    public int itemSize;
    public int itemMargin;
    public int itemBackgroundResId;
    /**
     * Index of the child currently drawn selected; setPageIndex uses it to find the view it must
     * reset.
     */
    public int pageIndex = 0;
    /**
     * At 1 the selected item is marked only by its selected state, not enlarged.
     */
    public float scale = 1;

    public PageIndicator(Context context) {
        this(context, null, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);

        itemSize = a.getDimensionPixelOffset(R.styleable.PageIndicator_itemSize, 18);
        itemMargin = a.getDimensionPixelOffset(R.styleable.PageIndicator_itemMargin, 18);
        itemBackgroundResId = a.getResourceId(R.styleable.PageIndicator_itemBackground, 0);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        a.recycle();
    }

    public void setItemCount(int count) {
        pageIndex = 0;
        removeAllViews();
        // One LayoutParams is shared by every child, and each item, including the first, gets only
        // a left margin.
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        lp.setMargins(itemMargin, 0, 0, 0);
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(itemBackgroundResId);
            addView(view, lp);
        }
        View view = getChildAt(0);
        // no items means nothing to select
        if (view == null) {
            return;
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setSelected(true);
    }

    public void setPageIndex(int pageIndex) {
        // Repeating the current index does nothing; otherwise, going from 0 to 2, child 2 is
        // scaled and selected, then child 0 returns to scale 1.
        if (pageIndex != this.pageIndex) {
            View view = getChildAt(pageIndex);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setSelected(true);
            view = getChildAt(this.pageIndex);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setSelected(false);
            this.pageIndex = pageIndex;
        }
    }

    /**
     * The already-selected view keeps its old scale until selection changes or items are rebuilt.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }
}
