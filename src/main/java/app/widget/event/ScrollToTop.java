/*
 * Scrolls the content under a fragment, an activity window or a view back to its top.
 * scrollViewToTop first acts on the view's own type. A TopScrollable scrolls itself, lists and
 * recyclers either jump or animate depending on how far they are from the top, and scroll views go
 * to the top. It then recurses into child views; for a ViewPager with a fragment-aware adapter it
 * recurses only into the current page's fragment. getScrollState sorts a RecyclerView's distance
 * from the top into four states, and scrollRecyclerToTop acts on that state.
 */
package app.widget.event;

import app.ui.widget.TopScrollable;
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

public class ScrollToTop {

    // Scroll states reported by getScrollState
    public static final int STATE_NEAR = 2;
    public static final int STATE_AT_TOP = 0;
    /**
     * Returned when the RecyclerView has no attached child views.
     */
    public static final int STATE_EMPTY = -1;
    public static final int STATE_FAR = 1;

    public interface FragmentProvider {
        Fragment getFragmentAt(int position);
    }

    public static void scrollFragmentToTop(Fragment fragment) {
        // A fragment without a view gives null, which matches none of the instanceof checks, so
        // nothing scrolls.
        scrollViewToTop(fragment.getView());
    }

    public static void scrollViewToTop(View view) {
        // A TopScrollable handles its whole subtree, and its children are not visited.
        if (view instanceof TopScrollable) {
            ((TopScrollable) view).scrollToTop();
            return;
        }
        if (view instanceof ListView) {
            scrollListToTop((ListView) view);
        } else if (view instanceof RecyclerView) {
            scrollRecyclerToTop((RecyclerView) view);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_UP);
        } else if (view instanceof androidx.core.view.ScrollingView) {
            view.scrollTo(0, 0);
        }
        // This runs after the type checks above, so a scrolling container such as a ListView or
        // RecyclerView also has each attached child visited.
        if (view instanceof ViewGroup) {
            if (view instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) view;
                PagerAdapter adapter = viewPager.getAdapter();
                int currentItem = viewPager.getCurrentItem();
                if (adapter instanceof androidx.fragment.app.FragmentPagerAdapter) {
                    // An empty adapter has no current page. Returning here also skips the child
                    // loop.
                    if (adapter.getCount() <= 0) {
                        return;
                    }
                    Fragment item = ((androidx.fragment.app.FragmentPagerAdapter) adapter).getItem(currentItem);
                    if (item != null && item.getView() != null) {
                        scrollViewToTop(item.getView());
                    }
                    // The pager's own children are not walked, so only the current page is
                    // scrolled, not the off-screen pages kept around it.
                    return;
                } else if (adapter instanceof FragmentProvider) {
                    Fragment fragmentAt = ((FragmentProvider) adapter).getFragmentAt(currentItem);
                    if (!(fragmentAt == null || fragmentAt.getView() == null)) {
                        scrollViewToTop(fragmentAt.getView());
                    }
                    return;
                }
            }
            // Pagers whose adapters are of other kinds fall through to here and have every child
            // visited.
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                scrollViewToTop(viewGroup.getChildAt(index));
            }
        }
    }

    public static void scrollListToTop(AbsListView absListView) {
        int childCount = absListView.getChildCount();
        // The position is divided by the child count using integer division. With 10 visible
        // children, a first position of 30 gives 3 and jumps, while 29 gives 2 and animates. An
        // empty list does nothing.
        if (childCount != 0) {
            // Far from the top: jump instead of animating the whole way
            if (absListView.getPositionForView(absListView.getChildAt(0)) / childCount > 2) {
                absListView.requestFocusFromTouch();
                absListView.smoothScrollBy(0, 0);
                absListView.setSelection(0);
                return;
            }
            // The list is close enough to the top to animate the whole way.
            absListView.smoothScrollToPosition(0);
        }
    }

    public static int getScrollState(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return STATE_EMPTY;
        }
        // This uses the same distance rule as scrollListToTop. For example, with 8 children and
        // the first at position 24, the result is 3, which is FAR.
        if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) / childCount > 2) {
            return STATE_FAR;
        }
        // NEAR covers any first child that is not adapter position 0 or whose top edge is not at
        // 0, such as the first item partly scrolled off. This requires a layout manager to be set.
        if (recyclerView.getChildAt(0) == null || recyclerView.getLayoutManager().getPosition(recyclerView.getChildAt(0)) != 0 || recyclerView.getChildAt(0).getTop() != 0) {
            return STATE_NEAR;
        }
        return STATE_AT_TOP;
    }

    public static void scrollActivityToTop(Activity activity) {
        // The decor view is the window's root, so the whole activity hierarchy is walked.
        scrollViewToTop(activity.getWindow().getDecorView());
    }

    public static void scrollRecyclerToTop(RecyclerView recyclerView) {
        int state = getScrollState(recyclerView);
        // FAR jumps without animation and NEAR animates. AT_TOP and EMPTY do nothing.
        if (state == STATE_FAR) {
            recyclerView.scrollToPosition(0);
        } else if (state == STATE_NEAR) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
