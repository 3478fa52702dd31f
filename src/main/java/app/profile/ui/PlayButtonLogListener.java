/*
 * Exposure logging for the recently listened list. AutoLogHelper, keyed by this instance, tracks
 * counts and hidden items, and each shown item logs a PLAY_BUTTON event. Item ids also serve as
 * the log ids the list uses to tell items apart.
 */
package app.profile.ui;

import android.os.Bundle;

import app.audio.player.AudioPlayManager;
import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

public class PlayButtonLogListener implements AutoLogRecyclerView.AutoLogAdapter<FeedItem> {

    public final ItemListFragment itemListFragment;

    public PlayButtonLogListener(ItemListFragment itemListFragment) {
        this.itemListFragment = itemListFragment;
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public void onItemHidden(FeedItem item, int position) {
        AutoLogHelper.recordItem(this, item, position);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public String getItemLogId(FeedItem item) {
        return item.itemId;
    }

    @Override
    public void onItemShown(FeedItem item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        // type is 0 when this item is the one currently playing and 1 otherwise, checked against
        // the player at the moment the item is shown.
        bundle.putInt("type", AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId) ? 0 : 1);
        // The key is sent explicitly with a null value, so it is present but carries no value in
        // every event.
        bundle.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
    }
}
