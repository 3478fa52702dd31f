/*
 * Waits until the tab strip has finished layout and its tabs are ready, then removes itself and
 * scrolls the strip to the pager's current page.
 */
package app.ui.widget;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabStripPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PagerSlidingTabStrip tabStrip;

    public TabStripPreDrawListener(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public boolean onPreDraw() {
        // Returning true lets this frame draw while the listener stays registered, so the check
        // repeats on the next frame.
        if (this.tabStrip.isLayoutRequested() || (!PagerSlidingTabStrip.isTabLayoutReady(this.tabStrip) && PagerSlidingTabStrip.hasPendingTabs(this.tabStrip))) {
            return true;
        }
        this.tabStrip.getViewTreeObserver().removeOnPreDrawListener(this);
        this.tabStrip.scrollToChild(this.tabStrip.pager.getCurrentItem(), 0.0f);
        // Returning false cancels this frame's draw, so the first frame drawn already shows the
        // scrolled position.
        return false;
    }
}
