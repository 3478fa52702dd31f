/*
 * Forwards each page selection on the ViewPager to the static MainTabPresenter.selectTab, passing
 * the presenter and the newly selected position. Scroll progress and scroll state changes are
 * ignored.
 */
package app.feed.ui;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class MainTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainTabPresenter presenter;

    public MainTabPageChangeListener(MainTabPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onPageSelected(int position) {
        MainTabPresenter.selectTab(presenter, position);
    }

    /**
     * Left empty because only page selection matters here. The interface still requires this
     * method.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
