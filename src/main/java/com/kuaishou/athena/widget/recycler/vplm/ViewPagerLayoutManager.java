package com.kuaishou.athena.widget.recycler.vplm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out items one page apart along a horizontal scroll offset, centered in the RecyclerView,
 * and leaves the look of each item (position, scale, ...) to the subclass. The page nearest the
 * offset is the current one; a listener hears when it changes once scrolling stops.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    public interface OnPageListener {
        void onPageSelected(int position);

        void onPageReleased(int position);

        void onPageShown(int position);
    }

    protected final Context context;
    /** Pages laid out on each side of the current one. */
    protected int visibleCount = 1;
    protected int itemWidth;
    protected int itemHeight;
    /** Scroll offset in px; page p is centered at offset p * interval. */
    protected float offset;
    protected float interval;
    protected OnPageListener pageListener;
    protected int selectedPosition = -1;
    protected int pendingPosition = RecyclerView.NO_POSITION;

    protected ViewPagerLayoutManager(Context context) {
        this.context = context;
    }

    /** Distance in px between two neighbouring pages along the scroll offset. */
    protected abstract float setInterval();

    /** Places one laid-out item; targetOffset is its distance from the center, in px of offset. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    public void setPageChangeListener(OnPageListener listener) {
        this.pageListener = listener;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(visibleCount, 0);
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (itemWidth == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(probe);
            itemHeight = getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
            interval = setInterval();
        }
        boolean opening = selectedPosition < 0 && pendingPosition == RecyclerView.NO_POSITION;
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clampOffset(offset);
        layoutItems(recycler);
        if (opening) {
            // the page the list opens on is no page change: its owner announces it itself
            selectedPosition = getCurrentPosition();
        } else {
            dispatchSelected();
        }
    }

    private float clampOffset(float value) {
        float max = Math.max(0, (getItemCount() - 1) * interval);
        return Math.max(0, Math.min(value, max));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int current = getCurrentPosition();
        int from = Math.max(0, current - visibleCount);
        int to = Math.min(getItemCount() - 1, current + visibleCount);
        int left = (getWidth() - getPaddingLeft() - getPaddingRight() - itemWidth) / 2 + getPaddingLeft();
        int top = (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2 + getPaddingTop();
        for (int position = from; position <= to; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            setItemViewProperty(view, position * interval - offset);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0 || interval <= 0) {
            return 0;
        }
        float target = clampOffset(offset + dx);
        int consumed = Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSelected();
        }
    }

    private void dispatchSelected() {
        int current = getCurrentPosition();
        if (current == selectedPosition || getItemCount() == 0) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = current;
        if (pageListener != null) {
            if (previous >= 0) {
                pageListener.onPageReleased(previous);
            }
            pageListener.onPageSelected(current);
            pageListener.onPageShown(current);
        }
    }

    public int getCurrentPosition() {
        if (interval <= 0 || getItemCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(offset / interval)));
    }

    /** How far (px) the offset has to move to center the given page. */
    public int getOffsetToPosition(int position) {
        return Math.round(position * interval - offset);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (interval <= 0) {
            pendingPosition = position;
        } else {
            offset = position * interval;
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (interval <= 0) {
            scrollToPosition(position);
            return;
        }
        recyclerView.smoothScrollBy(getOffsetToPosition(position), 0);
    }
}
