/*
 * Logs a LISTEN_HISTORY_SWITCH_TAB event on each tab click, naming the tab "listened" for position
 * 0 and "all" for any other position, so position 1 gives "all".
 */
package app.history.fragment;

import android.os.Bundle;

import app.log3.TaskEvent;

import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TabSwitchLogger implements PagerSlidingTabStrip.OnTabClickListener {
    public final ListenHistoryPagerFragment fragment;

    public TabSwitchLogger(ListenHistoryPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("current_tab", position == 0 ? "listened" : "all");
        TaskEvent.sendTaskWithParams("LISTEN_HISTORY_SWITCH_TAB", bundle);
    }
}
