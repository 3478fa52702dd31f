/*
 * The same empty static hook, here for the vertical pager's load-more listener.
 */
package app.ui.pager;

import com.kuaishou.athena.widget.viewpager.FlexibleVerticalViewPager;

public final class FlexibleVerticalPagerHelper {

    public static void setPageListener(FlexibleVerticalViewPager.LoadMoreListener loadMoreListener) {
    }
}
