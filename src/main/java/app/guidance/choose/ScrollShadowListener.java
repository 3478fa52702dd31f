/*
 * Shows or hides the top and bottom shadows of the interest grid on each scroll event, so that a
 * shadow stays visible only while more content lies beyond that edge.
 */
package app.guidance.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ScrollShadowListener extends RecyclerView.OnScrollListener {
    public final View topShadow;
    public final View bottomShadow;
    public final ChooseInterestFragment fragment;

    public ScrollShadowListener(ChooseInterestFragment fragment, View bottomShadow, View topShadow) {
        this.fragment = fragment;
        this.bottomShadow = bottomShadow;
        this.topShadow = topShadow;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // a shadow is hidden once the list can no longer scroll towards its side
        bottomShadow.setVisibility(View.VISIBLE);
        topShadow.setVisibility(View.VISIBLE);
        // canScrollVertically(1) is false at the bottom of the list and canScrollVertically(-1) is
        // false at the top; a list shorter than its view fails both checks and hides both shadows.
        if (!ChooseInterestFragment.getRecyclerForDown(fragment).canScrollVertically(1)) {
            bottomShadow.setVisibility(View.GONE);
        }
        if (!ChooseInterestFragment.getRecyclerForUp(fragment).canScrollVertically(-1)) {
            topShadow.setVisibility(View.GONE);
        }
    }
}
