/*
 * Handles taps on the user-recommend tab. If page 2 is already current, it scrolls page 2's
 * HomeFragment to the top; otherwise it moves the pager to page 2 without animation.
 */
package app.feed.ui;

import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

import app.profile.ui.HomeFragment;

public class MainTabUserRecommendClickListener implements View.OnClickListener {
    public final MainTabPresenter owner;

    public MainTabUserRecommendClickListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // As with the home tab, a repeat tap on the selected tab means scroll to top rather than
        // change page.
        if (owner.viewPager.getCurrentItem() == 2) {
            // Scrolling requires a FragmentStatePagerAdapter whose item 2 is a HomeFragment; in
            // any other case the repeat tap does nothing.
            if (owner.viewPager.getAdapter() instanceof androidx.fragment.app.FragmentStatePagerAdapter && ((androidx.fragment.app.FragmentStatePagerAdapter)owner.viewPager.getAdapter()).getItem(2) instanceof HomeFragment) {
                ((HomeFragment)((androidx.fragment.app.FragmentStatePagerAdapter)owner.viewPager.getAdapter()).getItem(2)).scrollToTop();
            }
        } else {
            owner.viewPager.setCurrentItem(2, false);
        }
    }
}
