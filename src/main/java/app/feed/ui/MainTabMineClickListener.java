/*
 * Switches the main pager straight to page 3 on a tap, with no smooth scroll. Unlike the home and
 * user-recommend tabs, a repeat tap does nothing extra.
 */
package app.feed.ui;

import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class MainTabMineClickListener implements View.OnClickListener {
    public final MainTabPresenter owner;

    public MainTabMineClickListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewPager.setCurrentItem(3, false);
    }
}
