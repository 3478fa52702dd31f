package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.CircleIndicator;
import com.velbeno.drabelia.widget.PagerIndicator;

/**
 * Exposes a ViewPager to the indicator and keeps a map from listener to forwarder so the same
 * listener can be removed later.
 */
public class PagerIndicatorAdapter implements PagerIndicator.Pager {
    public final CircleIndicator this$0;

    public PagerIndicatorAdapter(CircleIndicator circleIndicator) {
        this.this$0 = circleIndicator;
    }

    @Override
    public int getCurrentItem() {
        return this$0.mViewPager.getCurrentItem();
    }

    @Override
    public void syncSelected(int page) {
        this$0.mViewPager.setCurrentItem(page);
    }

    @Override
    public int getPageCount() {
        // Throws if the pager has no adapter; isValid checks this.
        return this$0.mViewPager.getAdapter().getCount();
    }

    @Override
    public void setOnPageChangeListener(PagerIndicator.PageChangeListener listener) {
        PageChangeForwarder2 forwarder = new PageChangeForwarder2(this, listener);
        this$0.listenerMap.put(listener, forwarder);
        this$0.mViewPager.addOnPageChangeListener(forwarder);
    }

    @Override
    public void removeOnPageChangeListener(PagerIndicator.PageChangeListener listener) {
        // Removing a listener that was never added looks up null from the map.
        this$0.mViewPager.removeOnPageChangeListener(this$0.listenerMap.get(listener));
    }

    @Override
    public boolean isValid() {
        return (this$0.mViewPager == null || this$0.mViewPager.getAdapter() == null) ? false : true;
    }
}
