/*
 * Adapts a GridViewPagerIndicator's ViewPager to the PagerIndicator.Pager interface. Count,
 * current item and selection are forwarded straight to the pager. Each core page listener is
 * wrapped in a PageChangeForwarder. The wrapper is kept in the indicator's pageListeners map,
 * keyed by the core listener, so removal can find the instance that was added.
 */
package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.GridViewPagerIndicator;
import com.velbeno.drabelia.widget.PagerIndicator;

public class GridPagerIndicatorBridge implements PagerIndicator.Pager {
    public final GridViewPagerIndicator indicator;

    public GridPagerIndicatorBridge(GridViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public int getPageCount() {
        // Dereferences the pager without a null check; isValid reports whether one is present.
        return GridViewPagerIndicator.viewPagerOf(indicator).getPageCount();
    }

    @Override
    public int getCurrentItem() {
        return GridViewPagerIndicator.viewPagerOf(indicator).getCurrentItem();
    }

    @Override
    public boolean isValid() {
        return GridViewPagerIndicator.viewPagerOf(indicator) != null;
    }

    @Override
    public void syncSelected(int to) {
        GridViewPagerIndicator.viewPagerOf(indicator).setCurrentItem(to);
    }

    @Override
    public void setOnPageChangeListener(PagerIndicator.PageChangeListener coreListener) {
        final ViewPager.OnPageChangeListener wrapper =
                new PageChangeForwarder(this, coreListener);
        // Stored before attaching so the matching remove call can look the wrapper up.
        indicator.pageListeners.put(coreListener, wrapper);
        GridViewPagerIndicator.viewPagerOf(indicator).addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(PagerIndicator.PageChangeListener coreListener) {
        // The pager only knows the wrapper, so it is found through the core listener that was
        // passed in.
        ViewPager.OnPageChangeListener wrapper = indicator.pageListeners.get(coreListener);
        GridViewPagerIndicator.viewPagerOf(indicator).removeOnPageChangeListener(wrapper);
    }
}
