/*
 * Supplies rows for a list of EpisodeInfo. Each row uses one inflated layout and a presenter group
 * of episode item, episode info and audio presenters. viewType is ignored in both methods, so
 * every row is built the same way.
 */
package app.podcast.episodes;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.podcast.presenter.EpisodesInfoPresenter;
import com.kuaishou.athena.business.podcast.presenter.EpisodesItemPresenter;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.podcast.model.EpisodeInfo;

public class EpisodesAdapter extends PresenterAdapter<EpisodeInfo> {
    @Override
    public View createView(ViewGroup container, int viewType) {
        return ViewInflater.inflate(container, R.layout.ZWg);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // A new group is built per call, so rows never share presenter instances. The three parts
        // are added in this order.
        PlainListPage presenter = new PlainListPage();
        presenter.add(new EpisodesItemPresenter());
        presenter.add(new EpisodesInfoPresenter());
        presenter.add(new AudioPresenter(8));
        return presenter;
    }

}
