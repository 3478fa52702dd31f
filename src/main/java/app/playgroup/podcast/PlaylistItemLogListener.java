/*
 * Show logger for the play group grid. When a card becomes visible, onItemShown logs a
 * CARD_PLAYLIST event with the group's itemId and a fixed podcast type. An item's log id is its
 * itemId. The start and end counts, the enabled check and the recording of hidden items are handed
 * to AutoLogHelper, with this listener passed in.
 */
package app.playgroup.podcast;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import app.playgroup.model.PlayGroup;

public class PlaylistItemLogListener implements AutoLogRecyclerView.AutoLogAdapter{

    public final PlaylistGridFragment fragment;

    public PlaylistItemLogListener(PlaylistGridFragment fragment) {
        this.fragment = fragment;
    }

    public void logPlaylistCard(PlayGroup group,int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_id", group.itemId);
        bundle.putString("playlist_type","podcast");
        ShowLogger.showEventWithBundle("CARD_PLAYLIST", bundle);
    }

    @Override
    public void onItemShown(Object item, int position) {
        // The cast means the list must hold only PlayGroup objects; any other type throws
        // ClassCastException.
        logPlaylistCard((PlayGroup) item,position);
    }

    @Override
    public String getItemLogId(Object item) {
        // The id is the same itemId that is logged as playlist_id, so the log id and the event
        // match.
        return playlistIdOf((PlayGroup) item);
    }


    public String playlistIdOf(PlayGroup playlist) {
        return playlist.itemId;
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
