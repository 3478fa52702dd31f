/*
 * Opens the user detail page for the single host card's user id through the presenter's activity.
 * It passes null as the last argument and, unlike the list's anchor card handler, logs nothing.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.podcast.host.PodcastHost;

public class UserDetailClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter presenter;
    public final PodcastHost item;

    public UserDetailClickListener(HomeDetaiPodcastHostPresenter presenter, PodcastHost item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UserDetailActivity.start(presenter.getActivity(), item.userId, null);
    }
}
