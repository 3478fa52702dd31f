/*
 * Plugs the playlist into AutoLogRecyclerView's show logging. The enable flag and start and end
 * counts are delegated to AutoLogHelper, items are identified by itemId, and each shown item emits
 * a PLAY_BUTTON show event. Hidden items are handed to AutoLogHelper.recordItem rather than logged
 * here.
 */
package app.player.playlist;

import android.os.Bundle;

import com.kuaishou.athena.business.play.playlist.PlayListFragment;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.autolog.AutoLogHelper;
import app.db.migration.entity.PlayInfoEntity;
import app.log3.ShowLogger;

public class PlayItemLogger implements AutoLogRecyclerView.AutoLogAdapter {
    public final PlayListFragment playListFragment;

    public PlayItemLogger(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public String getItemLogId(Object data) {
        // Every data object is expected to be a PlayInfoEntity; any other type fails this cast
        // with a ClassCastException.
        return getItemLogId2((PlayInfoEntity) data);
    }

    public String getItemLogId2(PlayInfoEntity data) {
        return data.itemId;
    }

    @Override
    public void onItemHidden(Object data, int posInList) {
        AutoLogHelper.recordItem(this, data, posInList);
    }

    @Override
    public void onItemShown(Object data, int posInList) {
        onItemShown2((PlayInfoEntity) data, posInList);
    }

    public void onItemShown2(PlayInfoEntity data, int posInList) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", data.itemId);
        // type is 0 when this item is the one currently playing and 1 otherwise, so the playing
        // row logs 0 and every other row logs 1.
        bundle.putInt("type", !AudioPlayManager.getInstance().isCurrentItemPlaying(data.itemId) ? 1 : 0);
        // hot_list_type is always sent, with a null value.
        bundle.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
    }

}
