/*
 * Page change listener that reports each newly selected tab page of the episode detail fragment to
 * its tab-show logging, and ignores scroll progress and scroll state changes.
 */
package app.picker;

import androidx.viewpager.widget.ViewPager;

/**
 * 选项卡页面切换监听器
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * 宿主引用
     */
    public final EpisodeDetailTabFragment fragment;

    public PageChangeListener(EpisodeDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int page) {
        EpisodeDetailTabFragment.logTabShow(fragment, page);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
