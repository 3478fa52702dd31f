/*
 * Logs a page view and a tab-switch task each time the user home pager settles on a tab. Tab order
 * depends on whether the loaded user is a podcast host: for a host, positions 0, 1 and 2 are
 * podcast, recommend and recent_listen; for anyone else, 0 and 1 are recommend and recent_listen.
 * The three checks exclude each other, so each selection logs at most one tab. Because they read
 * userData, selections must only happen after the user has loaded.
 */
package app.profile.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.log3.PageTracker;
import app.log3.TaskEvent;

public class UserHomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final UserDetailFragment userDetailFragment;

    public UserHomePageChangeListener(UserDetailFragment userDetailFragment) {
        this.userDetailFragment = userDetailFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recommend is position 0 for a non-host and 1 for a host; for example, a host selecting
        // position 1 logs tab_name recommend with user_type anchor.
        if ((position == 0 && !userDetailFragment.userData.podcastHost) || (position == 1 && userDetailFragment.userData.podcastHost)) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userDetailFragment.userId);
            bundle.putString("passbackParam", userDetailFragment.passbackParam);
            bundle.putString("tab_name", "recommend");
            bundle.putString("user_type", userDetailFragment.userData.podcastHost ? "anchor" : "user");
            PageTracker.trackPage("USER_HOMEPAGE", bundle);
            Bundle switchTabParams = new Bundle();
            switchTabParams.putString("switch_tab_type", "recommend");
            TaskEvent.sendTaskWithParams("SWITCH_TAB_TYPE", switchTabParams);
        }
        // A non-host at position 2 matches no branch and logs nothing.
        if ((position == 1 && !userDetailFragment.userData.podcastHost) || (position == 2 && userDetailFragment.userData.podcastHost)) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userDetailFragment.userId);
            bundle.putString("passbackParam", userDetailFragment.passbackParam);
            bundle.putString("tab_name", "recent_listen");
            bundle.putString("user_type", userDetailFragment.userData.podcastHost ? "anchor" : "user");
            PageTracker.trackPage("USER_HOMEPAGE", bundle);
            Bundle switchTabParams = new Bundle();
            switchTabParams.putString("switch_tab_type", "recent_listen");
            TaskEvent.sendTaskWithParams("SWITCH_TAB_TYPE", switchTabParams);
        }
        // Only hosts reach this branch, so user_type here is always anchor.
        if (position == 0 && userDetailFragment.userData.podcastHost) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userDetailFragment.userId);
            bundle.putString("passbackParam", userDetailFragment.passbackParam);
            bundle.putString("tab_name", "podcast");
            bundle.putString("user_type", userDetailFragment.userData.podcastHost ? "anchor" : "user");
            PageTracker.trackPage("USER_HOMEPAGE", bundle);
            Bundle switchTabParams = new Bundle();
            switchTabParams.putString("switch_tab_type", "podcast");
            TaskEvent.sendTaskWithParams("SWITCH_TAB_TYPE", switchTabParams);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
