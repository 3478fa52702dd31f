/*
 * Opens the column detail screen for a tapped channel card, after logging a CHANNEL_CARD task
 * event that carries the channel's name.
 */
package app.channel.list;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.column.ColumnDetailActivity;

import app.channel.model.ChannelModel;
import app.log3.TaskEvent;

public class ChannelCardClickListener implements View.OnClickListener {
    public final ChannelListFragment.ChannelAdapter adapter;
    public final ChannelModel channel;

    public ChannelCardClickListener(ChannelListFragment.ChannelAdapter adapter, ChannelModel feed) {
        this.adapter = adapter;
        this.channel = feed;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_card_name", this.channel.channelName);
        TaskEvent.sendTaskWithParams("CHANNEL_CARD", bundle);
        // The activity comes from the adapter's owning fragment, the channel name fills two
        // arguments, and the list type that ChannelListFragment holds is forwarded.
        ColumnDetailActivity.Companion.start(this.adapter.fragment.getActivity(), null, this.channel.channelName, this.channel.channelName, ChannelListFragment.getType(this.adapter.fragment));
    }
}
