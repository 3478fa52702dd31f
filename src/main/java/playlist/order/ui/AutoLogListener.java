/*
 * Feeds the order play list's auto-logging recycler view. Each shown entry emits a PLAY_BUTTON
 * show event. The start and end counts, the enable flag and the recording of hidden items are all
 * delegated to AutoLogHelper, with this adapter passed as the key.
 */
package playlist.order.ui;

import android.os.Bundle;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.audio.player.AudioPlayManager;
import app.autolog.AutoLogHelper;
import app.db.migration.entity.PlayInfoEntity;
import app.log3.ShowLogger;

public class AutoLogListener implements AutoLogRecyclerView.AutoLogAdapter<PlayInfoEntity> {
    public final OrderPlayListFragment fragment;

    public AutoLogListener(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "type" is 0 when the player reports this item id as the one currently playing, and 1
     * otherwise. For example, an entry that is listed but paused or not yet started logs type 1.
     * hot_list_type is always sent as null.
     */
    @Override
    public void onItemShown(PlayInfoEntity item, int position) {
        boolean notPlaying = true;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        if (AudioPlayManager.getInstance().isCurrentItemPlaying(item.itemId)) {
            notPlaying = false;
        }
        bundle.putInt("type", notPlaying ? 1 : 0);
        bundle.putString("hot_list_type", null);
        ShowLogger.showEventWithBundle("PLAY_BUTTON", bundle);
    }

    @Override
    public String getItemLogId(PlayInfoEntity playInfoEntity) {

        return playInfoEntity.itemId;

    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    /**
     * Hidden items are handed to AutoLogHelper.recordItem together with their position.
     */
    @Override
    public void onItemHidden(PlayInfoEntity item, int itemPosition) {
        AutoLogHelper.recordItem(this, item, itemPosition);
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }
}
