/*
 * Scrolls a view tree back to its top. It first acts on the view itself: a TopScrollable handles
 * its own scroll, and lists, RecyclerViews, ScrollViews and other ScrollingViews are scrolled
 * directly. It then recurses into children. A ViewPager with a fragment adapter is followed only
 * into its current page's fragment. Lists and RecyclerViews jump instantly when far down and
 * scroll smoothly otherwise.
 */
package app.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.TabFragmentAdapter;

import androidx.core.view.ScrollingView;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScrollToTopHelper {

    public static final int NO_CHILDREN = -1;  //没子节点
    public static final int AT_TOP = 0;        //在顶不用滚
    public static final int SCROLL_JUMP = 1;   //需要比较快的跳转
    public static final int SCROLL_SMOOTH = 2; //需要比较平滑的跳转

    public static void scrollFragmentToTop(Fragment fragment) {
        scrollViewToTop(fragment.getView());
    }

    public static void scrollActivityToTop(Activity activity) {
        scrollViewToTop(activity.getWindow().getDecorView());
    }

    public static void scrollViewToTop(View view) {
        // A TopScrollable ends the walk: none of its children are visited.
        if (view instanceof TopScrollable) {
            ((TopScrollable) view).scrollToTop();
            return;
        } else if (view instanceof ListView) {
            scrollListToTop((ListView) view);
        } else if (view instanceof RecyclerView) {
            scrollRecyclerToTop((RecyclerView) view);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(ScrollView.FOCUS_UP);
        } else if (view instanceof ScrollingView) {
            view.scrollTo(0, 0);
        }

        if (!(view instanceof ViewGroup)) {
            return;
        }

        //对 ViewPager 只处理当前页的 Fragment，其它 ViewGroup 逐个遍历子 View
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            PagerAdapter pagerAdapter = pager.getAdapter();
            int position = pager.getCurrentItem();
            if (pagerAdapter instanceof FragmentPagerAdapter) {
                // An empty adapter stops here without visiting the pager's children.
                if (pagerAdapter.getCount() <= 0) {
                    return;
                }
                Fragment item = ((FragmentPagerAdapter) pagerAdapter).getItem(position);
                if (item != null && item.getView() != null) {
                    scrollViewToTop(item.getView());
                }
                return;
            } else if (pagerAdapter instanceof TabFragmentAdapter) {
                Fragment item = ((TabFragmentAdapter) pagerAdapter).getFragment(position);
                if (item != null && item.getView() != null) {
                    scrollViewToTop(item.getView());
                }
                // Pagers with any other adapter fall through to the plain child walk below.
                return;
            }
        }

        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            scrollViewToTop(group.getChildAt(i));
        }
    }

    public static void scrollListToTop(AbsListView absListView) {
        int childCount = absListView.getChildCount();
        if (childCount == 0) {
            return;
        }

        // Integer division of the first visible position by the visible count: with 10 children,
        // position 35 gives 3 and jumps, while position 25 gives 2 and scrolls smoothly.
        if (absListView.getPositionForView(absListView.getChildAt(0)) / childCount > 2) {
            absListView.requestFocusFromTouch();
            // A zero-distance smooth scroll replaces any running smooth scroll before setSelection
            // jumps to the first item.
            absListView.smoothScrollBy(0, 0);
            absListView.setSelection(0);
        } else {
            absListView.smoothScrollToPosition(0);
        }
    }

    //获取滚到顶部所需的类型，依据可见子项数量和第一个子项的位置判断
    public static int getTopState(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return NO_CHILDREN;
        }
        // Same ratio as for lists. A first child with no adapter position yields -1 divided by the
        // count, which is 0, so it never jumps.
        if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) / childCount > 2) {
            return SCROLL_JUMP;
        } else if (recyclerView.getChildAt(0) != null && recyclerView.getLayoutManager().getPosition(recyclerView.getChildAt(0)) == 0
                && recyclerView.getChildAt(0).getTop() == 0) {
            return AT_TOP;
        } else {
            return SCROLL_SMOOTH;
        }
    }

    public static void scrollRecyclerToTop(RecyclerView recyclerView) {
        int topState = getTopState(recyclerView);
        // AT_TOP and NO_CHILDREN leave the list untouched.
        if (topState == SCROLL_JUMP) {
            recyclerView.scrollToPosition(0);
        } else if (topState == SCROLL_SMOOTH) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
