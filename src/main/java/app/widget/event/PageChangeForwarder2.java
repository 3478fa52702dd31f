/*
 * Turns ViewPager page-change callbacks into a PagerIndicator listener. PagerIndicatorAdapter
 * creates one forwarder for each listener it registers.
 */
package app.widget.event;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.drabelia.widget.PagerIndicator;

public class PageChangeForwarder2 implements ViewPager.OnPageChangeListener {
    public final PagerIndicatorAdapter adapter;
    public final PagerIndicator.PageChangeListener listener;

    public PageChangeForwarder2(PagerIndicatorAdapter adapter, PagerIndicator.PageChangeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is passed on unchanged and is zero-based as ViewPager reports it.
        this.listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
