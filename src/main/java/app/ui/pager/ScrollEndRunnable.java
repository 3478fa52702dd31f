/*
 * Runnable that calls the vertical pager's onScrollEnd, so that call can be posted or delayed
 * instead of made directly.
 */
package app.ui.pager;

import com.kuaishou.athena.widget.viewpager.VerticalViewPager;

public class ScrollEndRunnable implements Runnable {

    public final VerticalViewPager pager;

    public ScrollEndRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.onScrollEnd();
    }
}
