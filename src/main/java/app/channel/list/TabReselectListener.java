/*
 * Handles taps on the tab strip's current item for BaseHomeFragment, reading the pager through the
 * fragment's static accessor and, when positions match, calling setRefreshingAnimated with true
 * and false.
 */
package app.channel.list;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabReselectListener implements PagerSlidingTabStrip.OnCurrentItemClickListener {
    public final BaseHomeFragment fragment;

    public TabReselectListener(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int position) {
        // tapping the tab that is already shown refreshes it
        if (BaseHomeFragment.getViewPager(this.fragment).getCurrentItem() == position) {
            this.fragment.setRefreshingAnimated(true, false);
        }
    }
}
