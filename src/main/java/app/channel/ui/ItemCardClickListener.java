/*
 * Reports impressions of episode cards in ItemChannelFragment. Each shown FeedItem sends an
 * ITEM_CARD_CHANNEL_DETAIL event with its item id, and its title under the passbackParam key; the
 * item id is also its log id. Counts, enabling and hidden-item recording go through AutoLogHelper,
 * keyed by this adapter.
 */
package app.channel.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;

public class ItemCardClickListener implements AutoLogRecyclerView.AutoLogAdapter<FeedItem> {

    public final ItemChannelFragment fragment;

    public ItemCardClickListener(ItemChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemShown(FeedItem model, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", model.itemId);
        bundle.putString("passbackParam", model.getTitle());
        ShowLogger.showEventWithBundle("ITEM_CARD_CHANNEL_DETAIL", bundle);
    }

    @Override
    public String getItemLogId(FeedItem model) {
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
    public void onItemHidden(FeedItem sightChannel, int rate) {
        // The hidden item and its rate are passed unchanged to AutoLogHelper together with this
        // adapter.
        AutoLogHelper.recordItem(this, sightChannel, rate);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

}
