/*
 * Lists the episodes of one channel. onCreate reads the channel from the CHANNEL argument and
 * finishes the host activity when the value is empty. createDataSource then builds the page list
 * from that value, and onViewCreated attaches an ItemCardClickListener to report shown cards.
 */
package app.channel.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.channel.request.ChannelDetailEpisodePageList;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.podcast.model.FeedItem;
import app.tag.adapter.TagItemAdapter;
import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;

public class ItemChannelFragment extends BaseListFragment2<FeedItem> {

    public String channel;

    @Override
    public PageDataSource<?, FeedItem> createDataSource() {
        return new ChannelDetailEpisodePageList(channel);
    }

    @Override
    public PresenterAdapter<FeedItem> createListAdapter() {
        return new TagItemAdapter(4);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, channel stays null. TextUtils.isEmpty treats null like an empty
        // string, so the activity is finished in that case too.
        if (arguments != null) {
            channel = arguments.getString("CHANNEL", "");
        }

        if (TextUtils.isEmpty(channel)) {
            if (getActivity() != null) getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringUtils2.bindAutoLogAdapter(recyclerView, new ItemCardClickListener(this));
    }
}
