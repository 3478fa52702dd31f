/*
 * Exposure logging for FeedItem cards in the episode list. Each item shown sends an ITEM_CARD
 * event with its id and title. Hidden-item tracking and the count and enable queries are delegated
 * to AutoLogHelper, with this handler as the key.
 */
package app.column.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.autolog.AutoLogHelper;

public final class ItemCardLogHandler implements AutoLogRecyclerView.AutoLogAdapter<FeedItem> {

    @Override
    public void onItemShown(FeedItem item, int logIndex) {
        // Null items are skipped and send no event.
        if (item == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("item_id", item.itemId);
        // The item title is sent under the passbackParam key.
        params.putString("passbackParam", item.getTitle());
        ShowLogger.showEventWithBundle("ITEM_CARD", params);
    }

    @NonNull
    @Override
    public String getItemLogId(FeedItem item) {
        // A null item or a null id gives an empty string as the log id.
        return item != null && item.itemId != null ? item.itemId : "";
    }

    /**************
     * 以下是 AutoLog 的方法
     **************/

    @Override
    public void onItemHidden(FeedItem item, int position) {
        // Records the hidden item and its position through the shared helper instead of logging it
        // directly.
        AutoLogHelper.recordItem(this, item, position);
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
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }
}
