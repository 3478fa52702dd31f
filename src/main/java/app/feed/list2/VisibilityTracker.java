/*
 * Picks at most one active holder among the list's tracked children. It calls setActive and
 * setPlaying on holders as the selection or the paused state changes. Children are tracked by
 * their views' hashCode through trackView and untrackView, and only tracked PresenterViewHolders
 * are candidates. attach must come first, because each selection method returns early without a
 * RecyclerView or with no tracked views. selectHolder marks a pending holder that
 * updateActiveHolder prefers while it stays mostly on screen; otherwise updateActiveHolder picks
 * the child whose top is nearest the list top, relative to that child's height.
 */
package app.feed.list2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public class VisibilityTracker extends RecyclerView.OnScrollListener {
    /**
     * hashCode values of the tracked child views. When the set is empty, the selection methods
     * return before touching any holder.
     */
    public HashSet<Integer> visibleHashes = new HashSet<>();
    public RecyclerView recyclerView;
    public PresenterViewHolder activeHolder;
    /**
     * Holder chosen through selectHolder; updateActiveHolder keeps preferring it while no more
     * than a third of it is off screen.
     */
    public PresenterViewHolder pendingHolder;
    public Rect rect = new Rect();
    /**
     * Starts true, so a holder selected before resume is given setActive(false).
     */
    public boolean paused = true;

    private void updateActiveHolder() {
        if (recyclerView == null || visibleHashes.isEmpty()) {
            return;
        }
        recyclerView.getGlobalVisibleRect(rect);
        // Moving the rect to the origin puts it in the same coordinates as the children's getTop
        // and getBottom: rect.top becomes 0 and rect.bottom the visible height.
        rect.offsetTo(0, 0);
        PresenterViewHolder newActiveHolder = null;
        // Uses integer division; for example, a height of 300 needs top > -100 and bottom <
        // rect.bottom + 100.
        if (pendingHolder != null &&
                pendingHolder.itemView.getTop() > (rect.top - (pendingHolder.itemView.getHeight() / 3)) &&
                pendingHolder.itemView.getBottom() < (rect.bottom + (pendingHolder.itemView.getHeight() / 3))) {
            newActiveHolder = pendingHolder;
        }
        int childCount = recyclerView.getChildCount();
        if (newActiveHolder == null) {
            float minFactor = Float.MAX_VALUE;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child.getHeight() <= 0) {
                    continue;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (!(viewHolder instanceof PresenterViewHolder) || !visibleHashes.contains(child.hashCode())) {
                    continue;
                }
                // A child that starts exactly at the list top is taken at once.
                if (child.getTop() == 0) {
                    newActiveHolder = (PresenterViewHolder) viewHolder;
                    break;
                } else {
                    // Works out to 2 * top / height, the offset of the child's top from the list
                    // top in half-heights; for example, height 400 and top 100 give 0.5.
                    float midFactor = (child.getTop() + child.getBottom()) * 1.0F / (child.getHeight()) - 1;
                    midFactor = Math.abs(midFactor);
                    // Skips children offset by at least half their height that are also cut off at
                    // the top or bottom edge.
                    if ((midFactor >= 0.5F && (child.getTop() <= rect.top || child.getBottom() >= rect.bottom))) {
                        continue;
                    }

                    if (midFactor < minFactor) {
                        newActiveHolder = (PresenterViewHolder) viewHolder;
                        minFactor = midFactor;
                    }
                }
            }
        }
        if (newActiveHolder != null) {
            newActiveHolder.setActive(!paused);
            if (activeHolder != null && activeHolder != newActiveHolder) {
                activeHolder.setActive(false);
            }
            activeHolder = newActiveHolder;
            // Deactivates every other tracked holder, so at most one stays active.
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (!(viewHolder instanceof PresenterViewHolder) || !visibleHashes.contains(child.hashCode())) {
                    continue;
                }
                if (viewHolder != newActiveHolder) {
                    ((PresenterViewHolder) viewHolder).setActive(false);
                }
            }
        } else if (activeHolder != null) {
            // With no candidate, the old active holder is dropped only once more than two thirds
            // of its height is past an edge. For example, height 300 and top -250 give about 1.67,
            // and -250 < -200, so it is deactivated.
            float topFactor = activeHolder.itemView.getTop();
            topFactor = (topFactor + activeHolder.itemView.getBottom()) * 1.0F / (activeHolder.itemView.getHeight()) - 1;
            topFactor = Math.abs(topFactor);
            if (topFactor > 0.5F) {
                if (activeHolder.itemView.getTop() < rect.top - activeHolder.itemView.getHeight() * 2.0F / 3 ||
                        activeHolder.itemView.getBottom() > rect.bottom + activeHolder.itemView.getHeight() * 2.0F / 3) {
                    activeHolder.setActive(false);
                    activeHolder = null;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void selectHolder(View view) {
        if (recyclerView == null || visibleHashes.isEmpty() || !visibleHashes.contains(view.hashCode())) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Selecting the holder that is already active or pending does nothing.
        if (viewHolder != activeHolder && viewHolder != pendingHolder && viewHolder instanceof PresenterViewHolder) {
            if (activeHolder != null) {
                activeHolder.setActive(false);
            }
            // The old pending holder is deactivated only when an active holder also existed.
            if (pendingHolder != null && activeHolder != null) {
                pendingHolder.setActive(false);
            }
            // Sets both fields, so the chosen holder is also the pending one for
            // updateActiveHolder.
            pendingHolder = activeHolder = (PresenterViewHolder) viewHolder;
            activeHolder.setActive(!paused);
        }
    }

    public void trackView(View child) {
        if (child == null) {
            return;
        }
        visibleHashes.add(child.hashCode());
    }

    public void untrackView(View child) {
        if (child == null) {
            return;
        }
        visibleHashes.remove(child.hashCode());
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }
        visibleHashes.clear();
        recyclerView = null;
    }

    /**
     * The flag changes even when nothing is tracked; only the active holder's playing state is
     * touched.
     */
    public void pause() {
        paused = true;
        if (recyclerView == null || visibleHashes.isEmpty()) {
            return;
        }
        if (activeHolder != null) {
            activeHolder.setPlaying(false);
        }
    }

    public void resume() {
        paused = false;
        if (recyclerView == null || visibleHashes.isEmpty()) {
            return;
        }
        if (activeHolder != null) {
            activeHolder.setPlaying(true);
        }
    }

    public void attach(RecyclerView recyclerView) {
        // Removes this listener from any earlier list and clears the tracked set before
        // registering on the new list.
        detach();
        recyclerView.addOnScrollListener(this);
        this.recyclerView = recyclerView;
    }

    /**
     * Deactivates the view's holder and clears it as active or pending, so later updates do not
     * reuse it.
     */
    public void releaseHolder(View view) {
        if (recyclerView == null || visibleHashes.isEmpty() || !visibleHashes.contains(view.hashCode())) {
            return;
        }
        final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if (viewHolder instanceof PresenterViewHolder) {
            ((PresenterViewHolder) viewHolder).setActive(false);
        }
        if (viewHolder == activeHolder) {
            activeHolder = null;
        }
        if (viewHolder == pendingHolder) {
            pendingHolder = null;
        }
    }
}
