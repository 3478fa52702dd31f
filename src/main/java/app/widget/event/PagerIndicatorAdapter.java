package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.CircleIndicator;
import com.velbeno.drabelia.widget.PagerIndicator;

/**
 * Exposes a ViewPager to the indicator and keeps a map from listener to forwarder so the same
 * listener can be removed later.
 */
public class PagerIndicatorAdapter implements PagerIndicator.Adapter {
    public final CircleIndicator this$0;

    public PagerIndicatorAdapter(CircleIndicator circleIndicator) {
        this.this$0 = circleIndicator;
    }

    @Override
    public int getCurrentPage() {
        return CircleIndicator.getViewPager(this$0).getCurrentItem();
    }

    @Override
    public void setCurrentPage(int page) {
        CircleIndicator.getViewPager(this$0).setCurrentItem(page);
    }

    @Override
    public int getPageCount() {
        // Throws if the pager has no adapter; isValid checks this.
        return CircleIndicator.getViewPager(this$0).getAdapter().getCount();
    }

    @Override
    public void addListener(PagerIndicator.PageSelectedListener listener) {
        PageChangeForwarder2 forwarder = new PageChangeForwarder2(this, listener);
        CircleIndicator.getPageChangeForwarders(this$0).put(listener, forwarder);
        CircleIndicator.getViewPager(this$0).addOnPageChangeListener(forwarder);
    }

    @Override
    public void removeListener(PagerIndicator.PageSelectedListener listener) {
        // Removing a listener that was never added looks up null from the map.
        CircleIndicator.getViewPager(this$0).removeOnPageChangeListener((ViewPager.OnPageChangeListener) CircleIndicator.getPageChangeForwarders(this$0).get(listener));
    }

    @Override
    public boolean isValid() {
        return (CircleIndicator.getViewPager(this$0) == null || CircleIndicator.getViewPager(this$0).getAdapter() == null) ? false : true;
    }
}
