/*
 * Handles taps on the home tab. When page 1 of the pager is already showing, it scrolls that
 * page's SubscribeFragment to the top; otherwise it jumps to page 1.
 */
package app.feed.ui;

import android.view.View;

import app.subscribe.ui.SubscribeFragment;
import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class MainTabHomeClickListener implements View.OnClickListener {
    public final MainTabPresenter owner;

    public MainTabHomeClickListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A second tap on the tab that is already selected scrolls to the top instead of changing
        // the page.
        if (owner.viewPager.getCurrentItem() == 1) {
            // The scroll happens only if the adapter is a FragmentStatePagerAdapter and its item 1
            // is a SubscribeFragment; in any other case the tap does nothing.
            if (owner.viewPager.getAdapter() instanceof androidx.fragment.app.FragmentStatePagerAdapter && ((androidx.fragment.app.FragmentStatePagerAdapter)owner.viewPager.getAdapter()).getItem(1) instanceof SubscribeFragment) {
                ((SubscribeFragment)((androidx.fragment.app.FragmentStatePagerAdapter)owner.viewPager.getAdapter()).getItem(1)).scrollToTop();
            }
        } else {
            // Passing false switches the page without the smooth-scroll animation.
            owner.viewPager.setCurrentItem(1, false);
        }
    }
}
