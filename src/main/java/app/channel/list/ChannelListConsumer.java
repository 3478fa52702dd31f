/*
 * Receives a channel list response and fills the fragment's header strip of channel cards. The
 * list type from ChannelListFragment.getType picks which channel list to show; an empty result
 * collapses the header, otherwise the header is restored to wrap its content and a new horizontal
 * adapter is attached.
 */
package app.channel.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.CollectionUtils;
import app.channel.model.ChannelModel;
import app.feed.page.ChannelListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChannelListConsumer implements Consumer<ChannelListResponse> {
    public final ChannelListFragment fragment;

    public ChannelListConsumer(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ChannelListResponse channelListResponse) throws Exception {
        // Type 0 reads the podcast channels; any other type, such as 1, reads the story channels.
        List<ChannelModel> channelModels = ChannelListFragment.getType(this.fragment) == 0 ? channelListResponse.podcastChannels : channelListResponse.storyChannels;
        // no channels: collapse the header
        if (CollectionUtils.isEmpty(channelModels)) {
            ViewGroup.LayoutParams layoutParams = ChannelListFragment.getHeaderView(this.fragment).getLayoutParams();
            // A height of 0 hides the header while keeping it in the layout, so a later non-empty
            // response can bring it back.
            layoutParams.height = 0;
            ChannelListFragment.getHeaderView(this.fragment).setLayoutParams(layoutParams);
            return;
        }
        ViewGroup.LayoutParams layoutParams = ChannelListFragment.getHeaderView(this.fragment).getLayoutParams();
        // Restore the height in case an earlier empty response collapsed it.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ChannelListFragment.getHeaderView(this.fragment).setLayoutParams(layoutParams);
        // A fresh adapter is built for each response, so each result replaces the previous cards
        // instead of adding to them.
        ChannelListFragment.ChannelAdapter channelAdapter = this.fragment.new ChannelAdapter(this.fragment);
        channelAdapter.setChannels(channelModels);
        ChannelListFragment.getChannelRecyclerView(this.fragment).setAdapter(channelAdapter);
        ChannelListFragment.getChannelRecyclerView(this.fragment).setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }
}
