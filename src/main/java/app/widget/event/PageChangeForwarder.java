/*
 * ViewPager listener that forwards only page selections to a PagerIndicator core listener. Scroll
 * offsets and scroll-state changes are ignored.
 */
package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.PagerIndicator;

public class PageChangeForwarder implements ViewPager.OnPageChangeListener {
    public final GridPagerIndicatorBridge bridge;
    public final PagerIndicator.PageChangeListener listener;

    public PageChangeForwarder(GridPagerIndicatorBridge bridge, PagerIndicator.PageChangeListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
