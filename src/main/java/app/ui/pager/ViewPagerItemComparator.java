/*
 * Orders VerticalViewPager item records by ascending position; for example, position 2 against 5
 * gives -3.
 */
package app.ui.pager;

import com.kuaishou.athena.widget.viewpager.VerticalViewPager;

import java.util.Comparator;

public final class ViewPagerItemComparator implements Comparator<VerticalViewPager.ItemInfo> {

    @Override
    public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
