/*
 * Logs a tab-switch event each time a page of the ColumnDetailFragment pager is selected. The tab
 * is named from the page position and the fragment's tab type, and scroll callbacks are ignored.
 */
package app.column.detail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import app.log3.TaskEvent;

/**
 * 监听页面切换事件。
 */
public class PageSwitchListener implements ViewPager.OnPageChangeListener {

    public final ColumnDetailFragment fragment;

    public PageSwitchListener(ColumnDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Without a column id, the label follows the tab order set by type. For example, type 0 at
        // position 1 gives podcast, and type 1 at position 0 gives story.
        if (TextUtils.isEmpty(ColumnDetailFragment.getColumnId(fragment))) {
            Bundle params = new Bundle();
            int type = ColumnDetailFragment.getTabType(fragment);
            if (type == 0) {
                params.putString("click_tab", position == 0 ? "item" : "podcast");
            } else {
                params.putString("click_tab", position == 0 ? "story" : "item");
            }
            TaskEvent.sendTaskWithParams("SWITCH_TAB_TYPE_CHANNEL_DETAIL", params);
        } else {
            Bundle params = new Bundle();
            // With a column id, the label ignores type: position 0 is story and any other position
            // is item.
            params.putString("tab", position == 0 ? "story" : "item");
            TaskEvent.sendTaskWithParams("SWITCH_TAB_BUTTON", params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
