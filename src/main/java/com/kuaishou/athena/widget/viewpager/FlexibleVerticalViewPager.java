/*
 * Vertical pager that lets the user drag past its first or last page and reports releases and
 * load-more requests to a LoadMoreListener. It shows the drag by shifting its own RelativeLayout
 * margins. dispatchTouchEvent measures each move, and when the move is mostly vertical it calls
 * updateEdgeFlags to decide which edge pulls are open. onTouchEvent then turns the drag into a
 * clamped offset, applies it, and on release passes it to releaseDrag. The resting margins are
 * captured after construction and restored by refresh() or by a short pull.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kuaishou.athena.KwaiApp;

import app.ViewUtils;
import app.ui.pager.Refreshable;

public class FlexibleVerticalViewPager extends KwaiVeriticalViewPager implements Refreshable {

    public static final String TAG = "FlexibleVerticalViewPager";

    /**
     * Finger Y where the current pull began. 0 means not yet recorded, so a touch exactly at 0 is
     * recorded again on the next event.
     */
    public float dragStartY = 0;
    /**
     * Positive when the finger has moved up, toward later pages, and negative when it has moved
     * down. Capped at plus or minus 100dp while pulling.
     */
    public int dragOffset = 0;
    public boolean canPullEnd;
    public boolean canPullStart;
    public boolean atStartEdge;
    public boolean verticalDrag;

    public boolean enableLoadMore = true;
    public boolean enableLoadPrevious = true;

    public boolean hasMore = true;
    public boolean hasPrevious = true;

    public int startX;
    public int startY;
    public LoadMoreListener listener;

    public Rect normalMargins = new Rect();

    /**
     * Set on the last page when no pull-end is possible. A long enough upward drag then asks the
     * listener to load more, once per gesture, as tracked by loadMoreFired.
     */
    public boolean canTriggerLoadMore = false;
    public boolean loadMoreFired = false;

    public FlexibleVerticalViewPager(Context context) {
        super(context);

        post(() -> recordNormalMargins());
    }

    public FlexibleVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(() -> recordNormalMargins());
    }

    /**
     * Run through post() from both constructors. If the params are still absent, or are not
     * RelativeLayout params, normalMargins keeps its zero values and applyOffset does nothing.
     */
    private void recordNormalMargins() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
            normalMargins.set(rlp.leftMargin, rlp.topMargin, rlp.rightMargin, rlp.bottomMargin);
        }
    }

    /**
     * Only an offset at or past 100dp fires a callback, and onTouchEvent's clamp makes such an
     * offset exactly 100dp. After a callback the margins stay shifted until refresh() is called.
     * Shorter pulls snap straight back.
     */
    private void releaseDrag(int dragOffset) {
        if (dragOffset >= ViewUtils.dip2px(KwaiApp.theApp, 100)) {
            if (listener != null) {
                listener.onPullEndRelease();
            }
            dragStartY = 0;
        } else if (dragOffset <= -ViewUtils.dip2px(KwaiApp.theApp, 100)) {
            if (listener != null) {
                listener.onPullStartRelease();
            }
            dragStartY = 0;
        } else {
            dragStartY = 0;
            this.dragOffset = 0;
            // An offset of zero puts the margins back to their resting values.
            applyOffset(0);
        }
    }

    /**
     * dy is the finger's vertical travel since ACTION_DOWN, and a negative value means moving up.
     * With no adapter or no items every flag is cleared, which also keeps getLastValidItemPosition
     * from running on a null adapter.
     */
    private void updateEdgeFlags(int dy) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            canPullEnd = false;
            canPullStart = false;
            atStartEdge = false;
            canTriggerLoadMore = false;
            return;
        }

        if (getCurrentItem() == getLastValidItemPosition() &&
                dy < 0) {
            // On the last page a pull-end is offered while more content may follow. Otherwise the
            // drag can only trigger onLoadMore.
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

        if (getCurrentItem() == getFirstValidItemPosition() &&
                dy > 0) {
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
    }

    // Shifts the pager vertically by moving its top and bottom margins
    private void applyOffset(int dragOffset) {
        // The top margin shrinks and the bottom margin grows by the same amount. Example: offset
        // 50 with resting margins 0 and 0 gives top -50 and bottom 50, which moves the view up
        // 50px.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
            rlp.setMargins(normalMargins.left,
                    normalMargins.top - dragOffset,
                    normalMargins.right,
                    normalMargins.bottom + dragOffset);
            requestLayout();
        }
    }

    @Override
    public void refresh() {
        dragStartY = 0;
        this.dragOffset = 0;
        applyOffset(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) ev.getX() - startX;
                int dy = (int) ev.getY() - startY;
                // A move counts as vertical only when half the vertical travel exceeds the
                // horizontal travel. For example, dy 60 with dx 25 qualifies (30 > 25), but dy 40
                // with dx 25 does not.
                if (Math.abs(dy * 0.5f) > Math.abs(dx)) {
                    verticalDrag = true;
                    updateEdgeFlags(dy);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With both load directions off, not at the start edge and no load-more possible, touch
        // behaves like a plain pager.
        if (!(enableLoadMore && hasMore)
                && !(enableLoadPrevious && hasPrevious)
                && !atStartEdge
                && !canTriggerLoadMore) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (dragStartY == 0) {
                    dragStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragStartY == 0) {
                    dragStartY = ev.getY();
                }
                // The int cast applies before the doubling. Example: a pull started at 500, with
                // the view at Y 0 and the finger now at 450, gives (500 - 450) * 2 = 100px.
                dragOffset = (int) (dragStartY - (getY() + ev.getY())) * 2;

                if (canPullEnd && dragOffset >= 0) {
                    if (dragOffset > ViewUtils.dip2px(KwaiApp.theApp, 100)) {
                        dragOffset = ViewUtils.dip2px(KwaiApp.theApp, 100);
                    }
                    applyOffset(dragOffset);
                    return true;
                }

                // Consumes the move without shifting the pager. Because this check comes before
                // canPullStart, it decides downward drags whenever atStartEdge is set.
                if (atStartEdge && dragOffset <= 0) {
                    return true;
                }

                if (canPullStart && dragOffset <= 0) {
                    if (dragOffset < -ViewUtils.dip2px(KwaiApp.theApp, 100)) {
                        dragOffset = -ViewUtils.dip2px(KwaiApp.theApp, 100);
                    }
                    applyOffset(dragOffset);
                    return true;
                }

                // Reached only when no pull branch has returned. It fires once the upward drag
                // passes 60dp, and loadMoreFired blocks repeats until the gesture ends.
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
                // Once the pull is resolved, the action is rewritten to ACTION_CANCEL, so the
                // superclass handles the lift as a cancelled gesture.
                if (canPullEnd || canPullStart || atStartEdge) {
                    releaseDrag(dragOffset);

                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                dragStartY = 0;
                loadMoreFired = false;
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

    public int getFirstValidItemPosition() {
        return 0;
    }

    public int getLastValidItemPosition() {
        return getAdapter().getCount() - 1;
    }

    /**
     * onPullStartRelease and onPullEndRelease follow a pull released at full distance. onLoadMore
     * follows a drag past the last page when there is nothing more to pull.
     */
    public interface LoadMoreListener {
        void onPullStartRelease();

        void onPullEndRelease();

        void onLoadMore();
    }
}
