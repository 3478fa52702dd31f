package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

/**
 * Mirrors the pager's page scroll state into its drag lock so a page swipe and a dismiss drag
 * never run together.
 */
public class FloatPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FloatHackyViewPager pager;

    public FloatPageChangeListener(FloatHackyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Any change of scroll state cancels a drag that is in progress.
        FloatHackyViewPager.setDragLocked(pager, i);
        FloatHackyViewPager.getDragHelper(pager).abort();
    }
}
