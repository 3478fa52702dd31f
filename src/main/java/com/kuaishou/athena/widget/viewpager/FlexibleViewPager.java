/*
 * Horizontal pager that lets the user drag past its first or last page, moving itself with
 * layout() and reporting to a LoadMoreListener. onPageScrolled sets which edge pulls are open and
 * records the resting bounds in normal. onTouchEvent turns the drag into a clamped offset and, on
 * release, passes it to releaseDrag, which either notifies the listener or animates back.
 * refresh() restores the resting bounds.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import com.kuaishou.athena.KwaiApp;

import app.ViewUtils;
import app.ui.pager.Refreshable;

public class FlexibleViewPager extends KwaiViewPager implements Refreshable {

    public static final String TAG = "FlexibleViewPager";

    /**
     * Resting bounds, captured from the first onPageScrolled that gives a usable width. Every
     * shift and every reset is measured from these bounds.
     */
    public Rect normal = new Rect();
    public float dragStartX = 0;
    /**
     * Positive when the finger has moved left, toward later pages. Capped at plus or minus 160dp
     * while pulling.
     */
    public int dragOffset = 0;
    public boolean canPullEnd;
    public boolean canPullStart;
    public boolean atStartEdge;

    public boolean enableLoadMore = true;
    public boolean enableLoadPrevious = true;

    public boolean hasMore = true;
    public boolean hasPrevious = true;

    public LoadMoreListener listener;

    public boolean canTriggerLoadMore = false;
    public boolean loadMoreFired = false;

    public FlexibleViewPager(Context context) {
        super(context);
    }

    public FlexibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a pull held at the 160dp cap notifies the listener, and the pager then stays shifted
     * until refresh(). Shorter pulls start a 200 ms translate animation and are laid out back at
     * normal.
     */
    private void releaseDrag(int dragOffset) {
        if (dragOffset >= ViewUtils.dip2px(KwaiApp.theApp, 160)) {
            if (listener != null) {
                listener.onPullEndRelease();
            }
            dragStartX = 0;
        } else if (dragOffset <= -ViewUtils.dip2px(KwaiApp.theApp, 160)) {
            if (listener != null) {
                listener.onPullStartRelease();
            }
            dragStartX = 0;
        } else {
            dragStartX = 0;
            this.dragOffset = 0;
            TranslateAnimation a = new TranslateAnimation(getX(), normal.left, 0, 0);
            a.setDuration(200);
            clearAnimation();
            startAnimation(a);
            layout(normal.left, normal.top, normal.right, normal.bottom);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // The flags are recomputed on every scroll callback rather than on every touch, so they
        // describe the page position when the next move arrives.
        if (getAdapter() != null && getAdapter().getCount() != 0) {
            // offset and offsetPixels are never negative, so this holds whenever the current scroll
            // position is on the last page.
            if (position == getLastValidItemPosition() &&
                    offset >= 0 &&
                    offsetPixels >= 0) {
                if (enableLoadMore && hasMore) {
                    canPullEnd = true;
                    canTriggerLoadMore = false;
                } else {
                    canPullEnd = false;
                    canTriggerLoadMore = true;
                }
            } else {
                canPullEnd = false;
                canTriggerLoadMore = false;
            }

            // Holds only while resting on the first page, the start edge.
            if (position == getFirstValidItemPosition() && offsetPixels == 0) {
                if (getFirstValidItemPosition() > 0) {
                    atStartEdge = false;
                } else {
                    atStartEdge = true;
                }
                if (enableLoadPrevious && hasPrevious) {
                    canPullStart = true;
                }
            } else {
                canPullStart = false;
                atStartEdge = false;
            }
        } else {
            canPullEnd = false;
            canPullStart = false;
            atStartEdge = false;
            canTriggerLoadMore = false;
        }

        // Remember the resting bounds once they are known
        if (normal.isEmpty() || normal.left - normal.right == 0) {
            // Recorded only while normal is empty or has zero width, so later shifts made with
            // layout() are never taken as the resting position.
            normal.set(getLeft(), getTop(), getRight(), getBottom());
        }

        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With both load directions off, not at the start edge and no load-more possible, touch
        // goes straight to the pager.
        if (!(enableLoadMore && hasMore)
                && !(enableLoadPrevious && hasPrevious)
                && !atStartEdge
                && !canTriggerLoadMore) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (dragStartX == 0) {
                    dragStartX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragStartX == 0) {
                    dragStartX = ev.getX();
                }
                // The int cast applies before the doubling. Example: a pull started at x 300, with
                // the view at X 0 and the finger at 240, gives (300 - 240) * 2 = 120px, which
                // moves the view 120px left.
                dragOffset = (int) (dragStartX - (getX() + ev.getX())) * 2;

                if (canPullEnd && dragOffset >= 0) {
                    if (dragOffset > ViewUtils.dip2px(KwaiApp.theApp, 160)) {
                        dragOffset = ViewUtils.dip2px(KwaiApp.theApp, 160);
                    }
                    // layout() places the view directly without changing its layout params, so the
                    // shift lasts only until the parent next lays the view out.
                    layout(normal.left - dragOffset, normal.top, normal.right - dragOffset, normal.bottom);
                    return true;
                }

                // Consumes the move without moving the view. Because this check comes before
                // canPullStart, it decides rightward drags whenever atStartEdge is set.
                if (atStartEdge && dragOffset <= 0) {
                    return true;
                }

                if (canPullStart && dragOffset <= 0) {
                    if (dragOffset < -ViewUtils.dip2px(KwaiApp.theApp, 160)) {
                        dragOffset = -ViewUtils.dip2px(KwaiApp.theApp, 160);
                    }
                    layout(normal.left - dragOffset, normal.top, normal.right - dragOffset, normal.bottom);
                    return true;
                }

                // Fires onLoadMore once per gesture when a leftward drag past the last page
                // exceeds 60dp and no pull-end is possible.
                if (canTriggerLoadMore
                        && dragOffset > ViewUtils.dip2px(KwaiApp.theApp, 60)
                        && !loadMoreFired) {
                    loadMoreFired = true;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_SCROLL:
            case MotionEvent.ACTION_POINTER_UP:
                if (canPullEnd || canPullStart || atStartEdge) {
                    releaseDrag(dragOffset);

                    // The event is turned into ACTION_CANCEL so the superclass handles it as a
                    // cancelled gesture.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                loadMoreFired = false;
                dragStartX = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setEnableLoadPrevious(boolean enableLoadPrevious) {
        this.enableLoadPrevious = enableLoadPrevious;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void refresh() {
        dragStartX = 0;
        this.dragOffset = 0;
        // The same reset as a short release, but with a 100 ms animation.
        TranslateAnimation a = new TranslateAnimation(getX(), normal.left, 0, 0);
        a.setDuration(100);
        clearAnimation();
        startAnimation(a);
        layout(normal.left, normal.top, normal.right, normal.bottom);
    }

    public int getFirstValidItemPosition() {
        return 0;
    }

    public int getLastValidItemPosition() {
        return getAdapter().getCount() - 1;
    }

    public interface LoadMoreListener {
        void onPullStartRelease();

        void onPullEndRelease();

        void onLoadMore();
    }
}
