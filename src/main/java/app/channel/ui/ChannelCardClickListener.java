/*
 * Reports impressions of channel cards in the grid: a shown card sends a CHANNEL_CARD show event
 * carrying its channel name. The start and end counts, the enable flag and the recording of hidden
 * items are all delegated to AutoLogHelper, with this adapter passed as the key.
 */
package app.channel.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.channel.model.ChannelModel;

public class ChannelCardClickListener implements AutoLogRecyclerView.AutoLogAdapter<ChannelModel> {

    public final ChannelGridFragment fragment;

    public ChannelCardClickListener(ChannelGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemShown(ChannelModel model, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_card_name", model.channelName);
        ShowLogger.showEventWithBundle("CHANNEL_CARD", bundle);
    }

    @Override
    public String getItemLogId(ChannelModel model) {
        // The channel name is both the logged value and the item's log id, so two channels with
        // the same name share one id.
        return model.channelName;
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public void onItemHidden(ChannelModel sightChannel, int rate) {
        AutoLogHelper.recordItem(this, sightChannel, rate);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

}
