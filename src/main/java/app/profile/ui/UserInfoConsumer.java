/*
 * Applies a freshly loaded user to the detail fragment. It hides the loading tips, stores the
 * user, binds the title and info presenters, rebuilds the tabs, chooses the starting tab and logs
 * the home page view. The steps run in that order so userData is set before the tabs and the
 * page-change listener read it.
 */
package app.profile.ui;

import android.os.Bundle;

import app.bridge.NamedValue;
import app.log3.PageTracker;
import com.kuaishou.athena.model.User;
import io.reactivex.functions.Consumer;

public class UserInfoConsumer implements Consumer<User> {
    public final UserDetailFragment userDetailFragment;

    public UserInfoConsumer(UserDetailFragment userDetailFragment) {
        this.userDetailFragment = userDetailFragment;
    }

    @Override
    public void accept(User user) throws Exception {
        if (userDetailFragment.visibilityHelper != null) {
            userDetailFragment.visibilityHelper.hideLoadingTips();
        }
        this.userDetailFragment.userData = user;
        userDetailFragment.titlePresenter.bind(new NamedValue("FRAGMENT", userDetailFragment), user);
        userDetailFragment.infoPresenter.bind(new NamedValue("FRAGMENT", userDetailFragment), user);
        userDetailFragment.refreshTabs();
        // Keeps up to three pages on each side alive, which covers every tab, so switching tabs
        // does not recreate them.
        userDetailFragment.mViewPager.setOffscreenPageLimit(3);
        // A host with recommendations opens on recommend at position 1; everyone else opens on
        // position 0, which is podcast for a host without recommendations.
        userDetailFragment.mViewPager.setCurrentItem((user.podcastHost && user.hasRecommend) ? 1 : 0);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userDetailFragment.userId);
        bundle.putString("passbackParam", userDetailFragment.passbackParam);
        // Matches the tab chosen above: only a host without recommendations starts on podcast.
        bundle.putString("tab_name", (!user.podcastHost || user.hasRecommend) ? "recommend" : "podcast");
        bundle.putString("user_type", user.podcastHost ? "anchor" : "user");
        PageTracker.trackPage("USER_HOMEPAGE", bundle);
    }
}
