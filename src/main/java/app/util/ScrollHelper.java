/*
 * Decides whether a touch point inside a view tree lies over something that can scroll
 * horizontally in the given direction. canScroll descends into children under the point, topmost
 * first, and falls back to the view itself. isDescendantOf walks up the parent chain.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;


/**
 * Helper class to find a view that is scrolling and can be moved vertically
 */
public class ScrollHelper {

    public interface ScrollableView {
        View getScrollView();
    }

    public static boolean canScroll(View v, int direction, int x, int y) {
        // A ScrollableView is judged only by the view it delegates to, without searching its
        // children.
        if(v instanceof ScrollableView) {
            v = ((ScrollableView)v).getScrollView();
            if(v == null) return false;

            if(v instanceof ViewPager) {
                ViewPager vp = (ViewPager)v;
                // At item 0 with direction -1 this gives false; any positive direction gives true,
                // even on the last page.
                return vp.getCurrentItem() != 0 || direction > 0;
            } else {
                return v.canScrollHorizontally(direction);
            }
        }

        if(v instanceof ViewPager) {
            ViewPager vp = (ViewPager)v;
            return vp.getCurrentItem() != 0 || direction > 0;
        }

        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            // check the topmost children first
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                // Bounds include translation, and x and y are relative to v; for example, with
                // child left 100, translationX 20 and x 150, the child is tested at x 30.
                final int x_translate = child.getLeft() + (int) child.getTranslationX();
                final int x_check = child.getRight() + (int) child.getTranslationX();
                final int y_translate = child.getTop() + (int) child.getTranslationY();
                final int y_check = child.getBottom() + (int) child.getTranslationY();

                if (x >= x_translate && x < x_check &&
                        y >= y_translate  && y < y_check &&
                        canScroll(child, direction, x - x_translate, y - y_translate)) {
                    return true;
                }
            }
        }

        // Reached when no child under the point can scroll, so the view itself is asked.
        return v.canScrollHorizontally(direction);
    }

    public static boolean isDescendantOf(View view, View parent) {
        ViewParent p = view.getParent();
        // Starts at the view's parent, so a view is not counted as its own descendant; stops at
        // the first parent that is not a View.
        while(p instanceof View) {
            if(p == parent) return true;
            p = p.getParent();
        }
        return false;
    }
}
