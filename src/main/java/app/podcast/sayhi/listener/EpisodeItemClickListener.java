/*
 * Connects the episode list to the auto-log recycler view. Start and end counts and hidden-item
 * records are handed to AutoLogHelper, and each item shown is reported through ShowLogger as two
 * show events. Items arrive as Object and are cast to EpisodeInfo, so the list must hold only
 * EpisodeInfo items.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.log3.ShowLogger;
import app.podcast.model.EpisodeInfo;
import app.autolog.AutoLogHelper;

public class EpisodeItemClickListener implements AutoLogRecyclerView.AutoLogAdapter {

    public final EpisodesFragment fragment;

    public EpisodeItemClickListener(EpisodesFragment fragment) {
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
    public void onItemHidden(Object item, int index) {
        AutoLogHelper.recordItem(this, item, index);
    }

    @Override
    public void onItemShown(Object item, int index) {
        logItemClick((EpisodeInfo) item, index);
    }

    @Override
    public String getItemLogId(Object item) {
        // The log id is the episode's itemId, the same value both show events send.
        return getEpisodeId((EpisodeInfo) item);
    }

    public String getEpisodeId(EpisodeInfo item) {
        return item.itemId;
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    // 曝光日志
    public void logItemClick(EpisodeInfo info, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", info.itemId);
        // The type value is 0 when this episode is the one now playing and 1 otherwise.
        boolean isPlaying = AudioPlayManager.getInstance().isCurrentItemPlaying(info.itemId);
        bundle.putInt("type", isPlaying ? 0 : 1);
        bundle.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);

        // A second event records the card itself with its list position and the item's
        // passbackParam; for example, index 3 is sent as pos 3.
        Bundle cardBundle = new Bundle();
        cardBundle.putString("item_id", info.itemId);
        cardBundle.putInt("pos", index);
        cardBundle.putString("passbackParam", info.passbackParam);
        ShowLogger.showEventWithBundle("ITEM_CARD", cardBundle);
    }
}
