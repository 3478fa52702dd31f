/*
 * Links the page scrolling of a FloatHackyViewPager to its drag handling. Every scroll state
 * change is stored as the pager's drag lock and aborts any drag in progress, so FloatDragCallback
 * captures only while the pager is idle.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

public class FloatPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FloatHackyViewPager pager;

    public FloatPageChangeListener(FloatHackyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        FloatHackyViewPager.setDragLocked(pager, state);
        FloatHackyViewPager.getDragHelper(pager).abort();
    }
}
