package app.feed.ui;

import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

import app.channel.list.ChannelListFragment;

/**
 * Handles a tap on the main tab: leaves another page to jump to page 0, or on page 0 scrolls its
 * list to the top.
 */
public class MainTabClickListener implements View.OnClickListener {
    public final MainTabPresenter presenter;

    public MainTabClickListener(MainTabPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        // tapping the tab while already on the first page scrolls it back to the top
        if (presenter.viewPager.getCurrentItem() == 0) {
            // The scroll happens only when the adapter is an androidx.fragment.app.FragmentStatePagerAdapter whose first item is a
            // ChannelListFragment; otherwise the tap does nothing.
            if (presenter.viewPager.getAdapter() instanceof androidx.fragment.app.FragmentStatePagerAdapter
                    && ((androidx.fragment.app.FragmentStatePagerAdapter) presenter.viewPager.getAdapter()).getItem(0) instanceof ChannelListFragment) {
                ((ChannelListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) presenter.viewPager.getAdapter()).getItem(0)).scrollToTop();
            }
        } else {
            // The jump to page 0 is made without animation.
            presenter.viewPager.setCurrentItem(0, false);
        }
    }
}
