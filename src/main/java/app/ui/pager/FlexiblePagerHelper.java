/*
 * Static hook that takes a load-more listener and does nothing with it.
 */
package app.ui.pager;

import com.kuaishou.athena.widget.viewpager.FlexibleViewPager;

public final class FlexiblePagerHelper {

    public static void setPageListener(FlexibleViewPager.LoadMoreListener loadMoreListener) {
    }
}
