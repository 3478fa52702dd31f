package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.viewpager.VerticalViewPager;

public class PopulateRunnable implements Runnable {

    public final VerticalViewPager pager;

    public PopulateRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // The scroll state is reset to idle before the populate steps run.
        VerticalViewPager.setScrollState(pager, ViewPager.SCROLL_STATE_IDLE);
        pager.beforePopulate();
        pager.populate();
        pager.afterPopulate();
    }
}
