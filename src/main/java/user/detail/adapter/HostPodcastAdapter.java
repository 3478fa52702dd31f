/*
 * Adapter for a host's podcast list: every view type inflates the same row layout, and each new
 * row gets one HostPodcastPresenter carrying the user id given at construction.
 */
package user.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.HostPodcastPresenter;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import subscribe.data.SubscribeItem;

public class HostPodcastAdapter extends PresenterAdapter<SubscribeItem> {
    public String userId;

    public HostPodcastAdapter(String userId) {
        this.userId = userId;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate(parent, R.layout.item_host_podcast);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        // userId is read when the presenter is created, so changing the field later affects only
        // rows created afterwards.
        presenters.add(new HostPodcastPresenter(userId));
        return presenters;
    }
}
