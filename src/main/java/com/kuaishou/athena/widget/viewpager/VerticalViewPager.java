package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.PopulateRunnable;
import app.ui.pager.ScrollEndRunnable;

/**
 * A ViewPager that pages up and down: the touches are turned by a quarter (x for y) before the
 * pager sees them, and each page is moved into a vertical place by its page transformer.
 * Subclasses get hooks around each re-population of the pages and at the end of each scroll.
 */
public class VerticalViewPager extends ViewPager {

    /** The page of one adapter position. */
    public static class ItemInfo {
        public Object object;
        public int position;
        public boolean scrolling;
        public float heightFactor;
        public float offset;
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                androidx.core.os.ParcelableCompat.newCreator(new app.ui.pager.VerticalPagerSavedStateCreator());

        public int position;
        public Parcelable adapterState;
        public ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }

    public int scrollState = SCROLL_STATE_IDLE;
    public final Runnable populateRunnable = new PopulateRunnable(this);
    public final Runnable scrollEndRunnable = new ScrollEndRunnable(this);

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    post(scrollEndRunnable);
                }
            }
        });
    }

    public static void setScrollState(VerticalViewPager pager, int state) {
        pager.scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Called before the pages are laid out again for the current item. */
    public void beforePopulate() {
    }

    /** Lays the pages out again around the current item. */
    public void populate() {
        if (getAdapter() != null) {
            setCurrentItem(getCurrentItem(), false);
        }
        requestLayout();
    }

    /** Called after the pages are laid out again. */
    public void afterPopulate() {
    }

    /** Called when a scroll has come to rest. */
    public void onScrollEnd() {
    }

    /** Re-populates on the next frame, idle. */
    public void schedulePopulate() {
        removeCallbacks(populateRunnable);
        post(populateRunnable);
    }

    /** Turns the event a quarter: the pager's horizontal logic then follows vertical moves. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(populateRunnable);
        removeCallbacks(scrollEndRunnable);
        super.onDetachedFromWindow();
    }

    /** Places each page above or below the current one instead of beside it. */
    public static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
