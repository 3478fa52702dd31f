/*
 * Reports impressions of podcast cards in PodcastChannelFragment. Each shown SubscribeItem sends a
 * PODCAST_CARD_CHANNEL_DETAIL event with its item id under podcast_id and its passbackParam field;
 * the item id also serves as its log id. Counts, enabling and hidden-item recording are delegated
 * to AutoLogHelper with this adapter as the key.
 */
package app.channel.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import subscribe.data.SubscribeItem;

public class PodcastCardClickListener implements AutoLogRecyclerView.AutoLogAdapter<SubscribeItem> {

    public final PodcastChannelFragment fragment;

    public PodcastCardClickListener(PodcastChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemShown(SubscribeItem model, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", model.itemId);
        // Here the passback value comes from the item's own passbackParam field, not from its
        // title.
        bundle.putString("passbackParam", model.passbackParam);
        ShowLogger.showEventWithBundle("PODCAST_CARD_CHANNEL_DETAIL", bundle);
    }

    @Override
    public String getItemLogId(SubscribeItem model) {
        return model.itemId;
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
    public void onItemHidden(SubscribeItem sightChannel, int rate) {
        AutoLogHelper.recordItem(this, sightChannel, rate);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

}
