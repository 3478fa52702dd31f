/*
 * Click handler for one tab of a PagerSlidingTabStrip that reports the click and switches the
 * pager to that tab's page.
 */
package app.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip.Tab tab;
    public final PagerSlidingTabStrip.OnTabClickListener listener;
    public final int position;
    public final ViewPager pager;

    public TabClickListener(PagerSlidingTabStrip.Tab tab, PagerSlidingTabStrip.OnTabClickListener listener, int position, ViewPager pager) {
        this.tab = tab;
        this.listener = listener;
        this.position = position;
        this.pager = pager;
    }

    @Override
    public void onClick(View view) {
        // Tabs flagged to ignore clicks neither notify the listener nor change the page.
        if (PagerSlidingTabStrip.Tab.isClickIgnored(this.tab)) {
            return;
        }
        // The listener is told even when the tab is already selected, and before any page change.
        this.listener.onTabClick(this.position);
        if (this.position != this.pager.getCurrentItem()) {
            // Switches without smooth scrolling, and only when the page differs, so reselecting a
            // tab never calls setCurrentItem.
            this.pager.setCurrentItem(this.position, false);
        }
    }
}
