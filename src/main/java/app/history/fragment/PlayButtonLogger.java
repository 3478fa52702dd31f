/*
 * Auto-log adapter for the history list. When an item is shown, it sends a PLAY_BUTTON show event
 * with the item id and whether that item is currently playing. Item ids also serve as log ids. The
 * start count, end count, hidden-item recording and enabled flag are all delegated to
 * AutoLogHelper.
 */
package app.history.fragment;

import android.os.Bundle;

import app.audio.player.AudioPlayManager;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.autolog.AutoLogHelper;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

public class PlayButtonLogger implements AutoLogRecyclerView.AutoLogAdapter {
    public final ListenHistoryFragment fragment;

    public PlayButtonLogger(ListenHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public void logPlayClick(FeedItem item, int position) {
        Bundle params = new Bundle();
        params.putString("item_id", item.itemId);
        boolean isPlaying = AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId);
        // type is 0 when AudioPlayManager reports this item as the one playing, otherwise 1.
        params.putInt("type", isPlaying ? 0 : 1);
        params.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", params);
    }

    @Override
    public void onItemShown(Object item, int position) {
        // The cast assumes every logged item is a FeedItem, which holds for this fragment's list.
        logPlayClick((FeedItem) item, position);
    }

    public String getItemId(FeedItem feedItem) {
        return feedItem.itemId;
    }

    @Override
    public String getItemLogId(Object item) {
        return getItemId((FeedItem) item);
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
    public void onItemHidden(Object item, int position) {
        AutoLogHelper.recordItem(this, item, position);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

}
