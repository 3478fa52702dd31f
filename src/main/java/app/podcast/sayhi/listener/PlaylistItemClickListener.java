/*
 * Connects the playlist grid to the auto-log recycler view. Counts and hidden-item records go to
 * AutoLogHelper, and each shown item is cast to PlayGroup and reported as one CARD_PLAYLIST show
 * event keyed by its itemId.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.playgroup.model.PlayGroup;
import app.log3.ShowLogger;
import app.autolog.AutoLogHelper;

public class PlaylistItemClickListener implements AutoLogRecyclerView.AutoLogAdapter {

    public final PlaylistFragment fragment;

    public PlaylistItemClickListener(PlaylistFragment fragment) {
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
        logPlaylistShow((PlayGroup) item, index);
    }

    @Override
    public String getItemLogId(Object item) {
        // The log id is the same itemId that the show event sends.
        return getPlaylistId((PlayGroup) item);
    }

    public String getPlaylistId(PlayGroup item) {
        return item.itemId;
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    /**
     * The bundle carries the playlist's itemId and the fixed type podcast; unlike the episode
     * listener, it holds no list position.
     */
    public void logPlaylistShow(PlayGroup item, int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", item.itemId);
        bundle.putString("playlist_type", "podcast");
        ShowLogger.showEventWithBundle("CARD_PLAYLIST", bundle);
    }
}
