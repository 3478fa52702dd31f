package app.feed.ui;

import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

import app.client.base.business.feed.channel.ChannelListFragment;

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
            // The scroll happens only when the adapter is an e.p.a.E whose first item is a
            // ChannelListFragment; otherwise the tap does nothing.
            if (presenter.viewPager.getAdapter() instanceof e.p.a.E
                    && ((e.p.a.E) presenter.viewPager.getAdapter()).getItem(0) instanceof ChannelListFragment) {
                ((ChannelListFragment) ((e.p.a.E) presenter.viewPager.getAdapter()).getItem(0)).scrollToTop();
            }
        } else {
            // The jump to page 0 is made without animation.
            presenter.viewPager.setCurrentItem(0, false);
        }
    }
}
