/*
 * Opens the episode detail screen for a recently listened entry, passing the episode's item id and
 * the entry's title taken from the presenter's history item.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.user.presenter.RecentlyListenedPresenter;

public class RecentlyListenedClickListener implements View.OnClickListener{

    public final RecentlyListenedPresenter presenter;

    public RecentlyListenedClickListener(RecentlyListenedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        EpisodeDetailActivity.start(presenter.getActivity(), presenter.history.episode.itemId,
                presenter.history.getTitle());
    }
}
