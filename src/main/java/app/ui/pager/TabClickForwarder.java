/*
 * Tab click listener that BaseTabFragment sets on its strip. Each clicked index goes to the
 * fragment's tabClickListener, read at click time, and is dropped when none is set.
 */
package app.ui.pager;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabClickForwarder implements PagerSlidingTabStrip.OnCurrentItemClickListener {

    public final BaseTabFragment tabFragment;

    public TabClickForwarder(BaseTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onTabClick(int index) {
        if (tabFragment.tabClickListener != null) {
            tabFragment.tabClickListener.onTabClick(index);
        }
    }
}
