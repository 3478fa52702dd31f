package app.ui.pager;

import com.kuaishou.athena.widget.viewpager.VerticalViewPager;

public class PopulateRunnable implements Runnable {

    public final VerticalViewPager pager;

    public PopulateRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // The scroll state is reset to 0 before the populate steps run.
        VerticalViewPager.setScrollState(pager, 0);
        pager.beforePopulate();
        pager.populate();
        pager.afterPopulate();
    }
}
