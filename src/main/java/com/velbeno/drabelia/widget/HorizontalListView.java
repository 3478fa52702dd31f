package com.velbeno.drabelia.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;
import java.util.Deque;

import app.widget.event.HorizontalListDataObserver;
import app.widget.event.HorizontalListViewTouchListener;
import app.widget.event.LayoutRequester;

/**
 * A list that scrolls sideways: the adapter's views are laid out left to right (only the ones on
 * screen are attached; the others are recycled), dragged and flung with the finger, and a tap on
 * one is an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    public final DataSetObserver dataObserver = new HorizontalListDataObserver(this);
    public final Deque<View> recycled = new ArrayDeque<>();
    public boolean dataChanged;
    public boolean hasNotifiedRunningLowOnData;
    public int currentX;
    public int nextX;
    public int maxX = Integer.MAX_VALUE;
    public int firstPosition;
    public int firstLeft;
    public View touchedChild;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                pressChildAt(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                unpressTouchedChild();
                getParent().requestDisallowInterceptTouchEvent(true);
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                unpressTouchedChild();
                int index = childIndexAt(e);
                if (index >= 0 && getOnItemClickListener() != null) {
                    int position = firstPosition + index;
                    getOnItemClickListener().onItemClick(HorizontalListView.this, getChildAt(index), position,
                            adapter.getItemId(position));
                }
                return true;
            }
        });
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Back to the start, all views recycled. */
    public void reset() {
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        firstPosition = 0;
        firstLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            recycled.push(getChildAt(i));
        }
        removeAllViewsInLayout();
        requestLayout();
    }

    public void unpressTouchedChild() {
        if (touchedChild != null) {
            touchedChild.setPressed(false);
            touchedChild = null;
        }
    }

    private void pressChildAt(MotionEvent e) {
        int index = childIndexAt(e);
        if (index >= 0) {
            touchedChild = getChildAt(index);
            touchedChild.setPressed(true);
        }
    }

    private int childIndexAt(MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    private View obtainView(int position) {
        View convert = recycled.poll();
        View view = adapter.getView(position, convert, this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(view, -1, lp, true);
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            int oldX = currentX;
            reset();
            nextX = oldX;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        nextX = Math.max(0, Math.min(nextX, maxX));
        int dx = currentX - nextX;
        // recycle everything and lay out again from the first visible position
        for (int i = 0; i < getChildCount(); i++) {
            recycled.push(getChildAt(i));
        }
        removeAllViewsInLayout();
        firstLeft += dx;
        while (firstLeft > 0 && firstPosition > 0) {
            firstPosition--;
            View view = obtainView(firstPosition);
            firstLeft -= view.getMeasuredWidth();
            removeViewInLayout(view);
            recycled.push(view);
        }
        if (firstPosition == 0 && firstLeft > 0) {
            firstLeft = 0;
        }
        int x = firstLeft;
        int position = firstPosition;
        int width = getWidth();
        while (position < adapter.getCount() && x < width) {
            View view = obtainView(position);
            if (x + view.getMeasuredWidth() <= 0) {
                // scrolled off the left edge
                firstLeft += view.getMeasuredWidth();
                firstPosition++;
                removeViewInLayout(view);
                recycled.push(view);
            } else {
                view.layout(x, getPaddingTop(), x + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
            }
            x += view.getMeasuredWidth();
            position++;
        }
        if (position >= adapter.getCount()) {
            maxX = Math.max(0, nextX + x - width);
        }
        currentX = nextX;
        if (!scroller.isFinished()) {
            post(new LayoutRequester(this));
        }
    }
}
