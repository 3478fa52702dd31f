/*
 * Lets a PagerIndicator read and drive the ViewPager held by a CircleIndicator. The page count and
 * current item come from the pager and its adapter, and a selection is pushed back with
 * setCurrentItem. Each listener is wrapped in a PageChangeForwarder2 that is kept in the
 * indicator's listenerMap, so removal can find the wrapper that was added.
 */
package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.CircleIndicator;
import com.velbeno.drabelia.widget.PagerIndicator;

public class PagerIndicatorAdapter implements PagerIndicator.Pager {
    public final CircleIndicator indicator;

    public PagerIndicatorAdapter(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public int getCurrentItem() {
        return indicator.mViewPager.getCurrentItem();
    }

    @Override
    public void syncSelected(int page) {
        indicator.mViewPager.setCurrentItem(page);
    }

    @Override
    public int getPageCount() {
        // Requires an attached adapter, the condition isValid checks.
        return indicator.mViewPager.getAdapter().getCount();
    }

    @Override
    public void setOnPageChangeListener(PagerIndicator.PageChangeListener listener) {
        PageChangeForwarder2 forwarder = new PageChangeForwarder2(this, listener);
        indicator.listenerMap.put(listener, forwarder);
        indicator.mViewPager.addOnPageChangeListener(forwarder);
    }

    @Override
    public void removeOnPageChangeListener(PagerIndicator.PageChangeListener listener) {
        // The map lookup returns the very wrapper instance that was registered, which is what
        // ViewPager needs in order to remove it.
        indicator.mViewPager.removeOnPageChangeListener(indicator.listenerMap.get(listener));
    }

    @Override
    public boolean isValid() {
        return !(indicator.mViewPager == null || indicator.mViewPager.getAdapter() == null);
    }
}
