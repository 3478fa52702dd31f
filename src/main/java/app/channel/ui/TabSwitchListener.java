/*
 * Sends a SWITCH_TAB_TYPE_CHANNEL_DETAIL task event each time the channel detail pager selects a
 * page. The scroll-progress and scroll-state callbacks do nothing.
 */
package app.channel.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.channel.ChannelDetailFragment;

import app.log3.TaskEvent;

public class TabSwitchListener implements ViewPager.OnPageChangeListener {

    public final ChannelDetailFragment fragment;

    public TabSwitchListener(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Bundle bundle = new Bundle();
        // Page 0 is logged as item and every other index as podcast, so a third page would also be
        // logged as podcast.
        bundle.putString("click_tab", position == 0 ? "item" : "podcast");
        TaskEvent.sendTaskWithParams("SWITCH_TAB_TYPE_CHANNEL_DETAIL", bundle);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
