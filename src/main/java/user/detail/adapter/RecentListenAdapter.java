/*
 * Adapter for the list of recently finished items. Whatever the view type, rows use the
 * item_recently_listened layout and get two presenters, RecentlyListenedPresenter followed by
 * AudioPresenter, both created fresh for each new row view.
 */
package user.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.AudioPresenter;
import com.kuaishou.athena.business.user.presenter.RecentlyListenedPresenter;

import app.podcast.model.FeedItem;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;

import app.helper.StringUtils2;

public class RecentListenAdapter extends PresenterAdapter<FeedItem> {
    @Override
    public View createView(ViewGroup parent, int viewType) {
        return StringUtils2.inflate(parent, R.layout.item_recently_listened, parent, false);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new RecentlyListenedPresenter());
        presenters.add(new AudioPresenter());
        return presenters;
    }
}
