/*
 * Page change listener installed by BaseTabFragment. Scroll events go straight to the fragment's
 * optional listener. On a selection it tells the old and new page fragments that implement
 * PageVisibilityListener that they were hidden and shown, updates currentPosition, and then
 * forwards the selection.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class PageChangeForwarder implements ViewPager.OnPageChangeListener {

    public final BaseTabFragment tabFragment;

    public PageChangeForwarder(BaseTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (tabFragment.pageChangeListener != null) {
            tabFragment.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition still holds the previous page here, and pages that are not instantiated
        // yield null and are skipped. Selecting the same position hides and then shows that
        // fragment.
        Fragment oldFragment = tabFragment.adapter.getFragment(tabFragment.currentPosition);
        if (oldFragment instanceof PageVisibilityListener) {
            ((PageVisibilityListener) oldFragment).onPageHidden();
        }
        Fragment newFragment = tabFragment.adapter.getFragment(position);
        if (newFragment instanceof PageVisibilityListener) {
            ((PageVisibilityListener) newFragment).onPageShown();
        }
        if (tabFragment.currentPosition != position) {
            tabFragment.currentPosition = position;
        }
        if (tabFragment.pageChangeListener != null) {
            tabFragment.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabFragment.pageChangeListener != null) {
            tabFragment.pageChangeListener.onPageScrolled(position,
                    positionOffset,
                    positionOffsetPixels);
        }
    }
}
