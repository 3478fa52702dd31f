/*
 * On each page selection of the home pager it logs a SWITCH_TAB_BUTTON task event, records a HOME
 * page view with the tab name, and stores the index as the last home tab in AppPrefs.
 */
package app.channel.list;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.main.AppPrefs;
import app.log3.PageTracker;
import app.log3.TaskEvent;

public class HomeTabChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public HomeTabChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        Bundle params = new Bundle();
        // Position 0 is story; every other position, 1 with HomeFragment's two pages, is podcast.
        params.putString("switch_to", position == 0 ? "story" : "podcast");
        TaskEvent.sendTaskWithParams("SWITCH_TAB_BUTTON", params);
        Bundle bundle = new Bundle();
        bundle.putString("tab", position == 0 ? "story" : "podcast");
        PageTracker.trackPage("HOME", bundle);
        AppPrefs.setLastHomeTabIndex(position);
    }
}
