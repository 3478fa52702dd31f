package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.PagerIndicator;

/**
 * Forwards only page selection to an indicator listener; scroll callbacks are ignored.
 */
public class PageChangeForwarder2 implements ViewPager.OnPageChangeListener {
    public final PagerIndicatorAdapter this$1;
    public final PagerIndicator.PageChangeListener val$listener;

    public PageChangeForwarder2(PagerIndicatorAdapter pagerIndicatorAdapter, PagerIndicator.PageChangeListener listener) {
        this.this$1 = pagerIndicatorAdapter;
        this.val$listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        this.val$listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
