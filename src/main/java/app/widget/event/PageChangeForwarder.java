package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.PagerIndicator;

/**
 * Adapts a ViewPager page-change listener so that only page selection is forwarded to the
 * indicator listener.
 */
public class PageChangeForwarder implements ViewPager.OnPageChangeListener {
    public final GridPagerIndicatorBridge bridge;
    public final PagerIndicator.PageListener listener;

    public PageChangeForwarder(GridPagerIndicatorBridge bridge, PagerIndicator.PageListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    /**
     * The selected position is passed through unchanged.
     */
    @Override
    public void bb(int position) {
        listener.onPageChanged(position);
    }

    @Override
    public void _a(int state) {
        // do nothing
    }
}
