/*
 * Adapter for ChannelModel rows: every view type inflates the channel item layout through
 * StringUtils2 against the parent, and each call builds a fresh page holding one
 * ChannelItemPresenter, which binds that row.
 */
package app.channel.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;

import app.channel.model.ChannelModel;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.helper.StringUtils2;

public class ChannelItemAdapter extends PresenterAdapter<ChannelModel> {
    @Override
    public View createView(ViewGroup parent, int type) {
        return StringUtils2.inflate(parent, R.layout.channel_item, parent, false);
    }

    @Override
    public PlainListPage createPresenter(int type) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new ChannelItemPresenter());
        return presenters;
    }
}
