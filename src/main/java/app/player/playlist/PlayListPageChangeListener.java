/*
 * Reacts to page switches in the playlist container pager: records the new index on the container
 * fragment, moves the circle indicator, logs a SWITCH_PLAY_LIST event and, when hosted by
 * PlayListActivity, updates its tab name and reports the page. Scroll callbacks are left empty.
 */
package app.player.playlist;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.play.playlist.PlayListActivity;
import com.kuaishou.athena.business.play.playlist.PlayListContainerFragment;

import app.log3.TaskEvent;

/**
 * 播放列表Activity切换Fragment日志Listener
 */
public class PlayListPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PlayListContainerFragment containerFragment;

    public PlayListPageChangeListener(PlayListContainerFragment containerFragment) {
        this.containerFragment = containerFragment;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PlayListContainerFragment.setCurrentIndex(containerFragment, position);
        // The page count passed in is read from the container's fragment list on each switch.
        containerFragment.mCircleIndicatorView.setCurrentPosition(position, PlayListContainerFragment.getFragments(containerFragment).size(), false);
        Bundle bundle = new Bundle();
        String tab_name = "";
        // Page 0 maps to queue and every other index to order, e.g. index 1 gives order; the same
        // name is logged and handed to the activity.
        if (position == 0) {
            tab_name = "queue";
        } else {
            tab_name = "order";
        }
        bundle.putString("switch_to", tab_name);
        TaskEvent.sendTaskWithParams("SWITCH_PLAY_LIST", bundle);
        // The instanceof check skips the tab update when the container sits in another host or is
        // detached and getActivity returns null.
        if (containerFragment.getActivity() instanceof PlayListActivity) {
            ((PlayListActivity) containerFragment.getActivity()).setTabName(tab_name);
            ((PlayListActivity) containerFragment.getActivity()).reportPage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
