/*
 * Reports show events for the rows of the tag list. The auto-log RecyclerView asks this adapter
 * for its counts and enabled state, which are delegated to AutoLogHelper with the listener itself
 * passed in. It calls onItemShown for each shown row, which sends an item-card event and a
 * play-button event. Every item is expected to be a FeedItem with a non-null episode.
 */
package app.tag.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.net.GsonHolder;
import app.podcast.model.FeedItem;

public class TagItemLogListener implements AutoLogRecyclerView.AutoLogAdapter {
    public final TagFragment2 fragment;

    public TagItemLogListener(final TagFragment2 fragment) {
        this.fragment = fragment;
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

    /**
     * The card event carries the item's ID, type, podcast ID, its tags serialized to JSON with the
     * shared Gson instance, and the list position.
     */
    public void logItemShow(FeedItem item, int position) {
        Bundle itemBundle = new Bundle();
        itemBundle.putString("passbackParam", item.getTitle());
        itemBundle.putString("item_id", item.itemId);
        itemBundle.putString("passbackParam", item.getTitle());
        itemBundle.putInt("item_type", item.itemType);
        itemBundle.putString("podcast_id", item.episode.podcastItemId);
        itemBundle.putString("item_tag", GsonHolder.gsonFull.toJson(item.episode.tags));
        itemBundle.putInt("pos", position);
        ShowLogger.showEventWithBundle("ITEM_CARD", itemBundle);

        Bundle playButtonBundle = new Bundle();
        playButtonBundle.putString("item_id", item.itemId);
        // Type is 0 when this item is the one currently playing, and 1 otherwise.
        playButtonBundle.putInt("type", AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId) ? 0 : 1);
        playButtonBundle.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", playButtonBundle);
    }

    @Override
    public void onItemShown(Object itemObj, int position) {
        logItemShow((FeedItem) itemObj, position);
    }

    public String getItemId(FeedItem item) {
        return item.itemId;
    }

    /**
     * Auto-log identifies entries by the feed item's ID.
     */
    @Override
    public String getItemLogId(Object entity) {
        return getItemId((FeedItem) entity);
    }
}
