package app.widget.indicator.pager;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.indicator.CircleIndicator;
import com.kuaishou.athena.widget.indicator.PagerIndicator;

/**
 * The circle indicator's view of its ViewPager: page count, current page, and page selections.
 */
public class ViewPagerBridge implements PagerIndicator.PagerController {
    public final CircleIndicator indicator;

    public ViewPagerBridge(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public int getCurrentItem() {
        return indicator.mViewPager.getCurrentItem();
    }

    @Override
    public void addOnPageChangeListener(final PagerIndicator.OnPageSelectedListener listener) {
        ViewPager.OnPageChangeListener forwarder = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        };
        indicator.listenerMap.put(listener, forwarder);
        indicator.mViewPager.addOnPageChangeListener(forwarder);
    }

    @Override
    public void removeOnPageChangeListener(PagerIndicator.OnPageSelectedListener listener) {
        ViewPager.OnPageChangeListener forwarder = indicator.listenerMap.remove(listener);
        if (forwarder != null) {
            indicator.mViewPager.removeOnPageChangeListener(forwarder);
        }
    }

    @Override
    public int getPageCount() {
        return indicator.mViewPager.getAdapter() == null ? 0 : indicator.mViewPager.getAdapter().getCount();
    }

    @Override
    public boolean isValid() {
        return indicator.mViewPager != null && indicator.mViewPager.getAdapter() != null;
    }

    @Override
    public void setCurrentItem(int currentItem) {
        indicator.mViewPager.setCurrentItem(currentItem);
    }
}
