/*
 * List adapter for the episode rows of a play-group detail page: each row is inflated from one
 * layout and driven by a tag presenter and an audio presenter.
 */
package app.playgroup.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;

import app.podcast.model.EpisodeInfo;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.ViewInflater;

public class PlayGroupDetailAdapter extends PresenterAdapter<EpisodeInfo> {

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate(parent, R.layout.GVg);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // Both presenters get the same argument 6 and are added tag first, then audio; each call
        // builds new presenter instances.
        PlainListPage presenters = new PlainListPage();
        presenters.add(new TagPresenter(6));
        presenters.add(new AudioPresenter(6));
        return presenters;
    }

}
