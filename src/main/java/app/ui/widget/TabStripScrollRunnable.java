/*
 * Runnable that scrolls the tab strip to its current position with no page offset, reading that
 * position when it runs rather than when it is created.
 */
package app.ui.widget;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabStripScrollRunnable implements Runnable {
    public final PagerSlidingTabStrip tabStrip;

    public TabStripScrollRunnable(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void run() {
        this.tabStrip.scrollToChild(this.tabStrip.currentPosition, 0.0f);
    }
}
