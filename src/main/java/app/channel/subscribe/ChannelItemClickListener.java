/*
 * Click handler for a channel card: reads the presenter's current channel name at click time, logs
 * a CHANNEL_CARD task event with it under channel_card_name, then opens the channel detail screen
 * for that name.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.channel.ChannelDetailActivity;
import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;

import app.log3.TaskEvent;

public class ChannelItemClickListener implements View.OnClickListener {
    public final ChannelItemPresenter presenter;

    public ChannelItemClickListener(ChannelItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_card_name", presenter.channel.channelName);
        TaskEvent.sendTaskWithParams("CHANNEL_CARD",bundle);
        ChannelDetailActivity.start(presenter.getActivity(), presenter.channel.channelName);
    }
}
