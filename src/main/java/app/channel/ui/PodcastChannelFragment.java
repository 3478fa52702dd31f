/*
 * Lists the podcasts of one channel. onCreate takes the channel from the CHANNEL argument, and the
 * host activity is finished when that value is empty. createDataSource builds
 * ChannelDetailPodcastPageList from the same value. After the view is created, a
 * PodcastCardClickListener is bound to the recycler view to log shown cards.
 */
package app.channel.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.channel.presenter.ChannelDetailPodcastAdapter;
import app.channel.request.ChannelDetailPodcastPageList;
import app.datasource.api.PageDataSource;
import app.helper.StringUtils2;
import subscribe.data.SubscribeItem;

public class PodcastChannelFragment extends BaseListFragment2<SubscribeItem> {

    public String channel;

    @Override
    public PageDataSource<?, SubscribeItem> createDataSource() {
        return new ChannelDetailPodcastPageList(channel);
    }

    @Override
    public PresenterAdapter<SubscribeItem> createListAdapter() {
        return new ChannelDetailPodcastAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields the empty-string default, while absent arguments leave channel
            // null; both cases lead to finishing the activity below.
            channel = arguments.getString("CHANNEL", "");
        }

        if (TextUtils.isEmpty(channel)) {
            if (getActivity() != null) getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringUtils2.bindAutoLogAdapter(recyclerView, new PodcastCardClickListener(this));
    }
}
