/*
 * Logs a click event that names the tab switched to, working out the name from the position and
 * whether the stored channel has a playlist.
 */
package app.podcast.sayhi.listener;

import com.kuaishou.athena.business.podcast.HomeDetailFragment;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.helper.StringUtils2;

public class HomeTabListener implements PagerSlidingTabStrip.OnTabSwitchListener {

    public final HomeDetailFragment fragment;

    public HomeTabListener(HomeDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onTabSwitched(int position) {
        String tabName;

        // With a playlist the tabs are update, playlist and detail; without one they are update
        // and detail. Other positions fall to item_detail, so position 2 without a playlist logs
        // item_detail. The detail info must already be stored when a tab is switched.
        if (HomeDetailFragment.getDetailInfo(fragment).hasPlaylist) {
            switch (position) {
                case 0:
                    tabName = "item_update";
                    break;
                case 1:
                    tabName = "playlist";
                    break;
                case 2:
                default:
                    tabName = "item_detail";
            }
        } else {
            switch (position) {
                case 0:
                    tabName = "item_update";
                    break;
                case 1:
                default:
                    tabName = "item_detail";
            }
        }

        StringUtils2.logClickEvent("switch_tab_type", tabName, "SWITCH_TAB_BUTTON");
    }
}
