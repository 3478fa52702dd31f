/*
 * Advances the banner pager of one BannerAdapter by a page per run, then reschedules itself
 * through startAutoScroll on the adapter's main-thread handler.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollTask implements Runnable {
    public final BannerAdapter adapter;

    public AutoScrollTask(BannerAdapter bannerAdapter) {
        this.adapter = bannerAdapter;
    }

    @Override
    public void run() {
        Context context = this.adapter.mContext;
        // Stops the cycle once the hosting activity is finishing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                BannerAdapter.mHandler.removeCallbacks(this.adapter.autoScrollTask);
                return;
            }
        }
        // Steps only when the list is non-empty and the pager is idle; with five items, position 4
        // wraps to (4+1)%5 = 0.
        if (this.adapter.items != null && !this.adapter.items.isEmpty() && this.adapter.mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.adapter.mCurrentPosition = this.adapter.mCurrentPosition + 1;
            this.adapter.mCurrentPosition = this.adapter.mCurrentPosition % this.adapter.items.size();
            this.adapter.mViewPager.setCurrentItem(this.adapter.mCurrentPosition);
            this.adapter.startAutoScroll();
        }
    }
}
