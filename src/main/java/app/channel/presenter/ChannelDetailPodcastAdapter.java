/*
 * Adapter for SubscribeItem rows on a channel's detail list: every view type inflates the same
 * podcast item layout, and each call builds a fresh page holding one
 * ChannelDetailPodcastPresenter, which binds that row.
 */
package app.channel.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;

import subscribe.data.SubscribeItem;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.ViewInflater;

public class ChannelDetailPodcastAdapter extends PresenterAdapter<SubscribeItem> {
    @Override
    public View createView(ViewGroup parent, int type) {
        return ViewInflater.inflate(parent, R.layout.channel_detail_podcast_item);
    }

    @Override
    public PlainListPage createPresenter(int type) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new ChannelDetailPodcastPresenter());
        return presenters;
    }
}
