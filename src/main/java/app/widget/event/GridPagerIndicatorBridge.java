package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.GridViewPagerIndicator;
import com.velbeno.drabelia.widget.PagerIndicator;

/**
 * Exposes the indicator's ViewPager through the PagerController interface.
 */
public class GridPagerIndicatorBridge implements PagerIndicator.PagerController {
    public final GridViewPagerIndicator indicator;

    public GridPagerIndicatorBridge(GridViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public int getPageCount() {
        return GridViewPagerIndicator.getViewPager(indicator).getPageCount();
    }

    @Override
    public int getCurrentItem() {
        return GridViewPagerIndicator.getViewPager(indicator).getCurrentItem();
    }

    /**
     * The other methods assume isValid, because they dereference the pager directly.
     */
    @Override
    public boolean isValid() {
        return GridViewPagerIndicator.getViewPager(indicator) != null;
    }

    @Override
    public void setCurrentItem(int to) {
        GridViewPagerIndicator.getViewPager(indicator).setCurrentItem(to);
    }

    @Override
    public void addPageListener(PagerIndicator.PageListener coreListener) {
        final ViewPager.OnPageChangeListener wrapper =
                new PageChangeForwarder(this, coreListener);
        // The wrapper is stored under the core listener so that the same instance can be removed
        // later.
        GridViewPagerIndicator.getPageListeners(indicator).put(coreListener, wrapper);
        GridViewPagerIndicator.getViewPager(indicator).addOnPageChangeListener(wrapper);
    }

    @Override
    public void removePageListener(PagerIndicator.PageListener coreListener) {
        // The map entry is left in place after the wrapper is removed from the pager.
        ViewPager.OnPageChangeListener wrapper = GridViewPagerIndicator.getPageListeners(indicator).get(coreListener);
        GridViewPagerIndicator.getViewPager(indicator).removeOnPageChangeListener(wrapper);
    }
}
