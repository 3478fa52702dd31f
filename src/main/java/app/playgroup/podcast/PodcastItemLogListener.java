/*
 * Show logger for the episodes in a play group's list. Each shown item logs two events.
 * PLAY_BUTTON has type 0 when the audio player reports that item as currently playing, and 1
 * otherwise. ITEM_CARD carries the episode and podcast ids, the list position and the passback
 * parameter. Items are identified by itemId, and counts, the enabled check and hidden-item
 * recording are handed to AutoLogHelper.
 */
package app.playgroup.podcast;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;

public class PodcastItemLogListener implements AutoLogRecyclerView.AutoLogAdapter{

    public final PodcastListFragment fragment;

    public PodcastItemLogListener(PodcastListFragment fragment) {
        this.fragment = fragment;
    }

    public void logItemCard(EpisodeInfo item,int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id",item.itemId);
        // Example: while episode A plays, showing A logs type 0 and showing episode B logs type 1.
        bundle.putInt("type",!AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId)?1:0);
        bundle.putString("hot_list_type",null);

        ShowLogger.showEventWithBundle("PLAY_BUTTON",bundle);

        Bundle cardBundle = new Bundle();
        cardBundle.putString("item_id",item.itemId);
        cardBundle.putString("podcast_id",item.podcastItemId);
        // pos is the adapter position passed to onItemShown.
        cardBundle.putInt("pos",pos);
        cardBundle.putString("passbackParam",item.passbackParam);

        ShowLogger.showEventWithBundle("ITEM_CARD",cardBundle);
    }

    @Override
    public void onItemShown(Object item, int position) {
        // The cast assumes the list holds only EpisodeInfo items.
        logItemCard((EpisodeInfo) item,position);
    }

    public String itemIdOf(EpisodeInfo item) {
        return item.itemId;
    }

    @Override
    public String getItemLogId(Object item) {
        return itemIdOf((EpisodeInfo)item);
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
        AutoLogHelper.recordItem(this,item,position);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }
}
