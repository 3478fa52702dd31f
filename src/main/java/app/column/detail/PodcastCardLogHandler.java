/*
 * Exposure logging for PodcastChannel cards in the podcast list. A shown channel sends a
 * PODCAST_CARD event with its id and passback value. The remaining AutoLog callbacks hand off to
 * AutoLogHelper, keyed by this handler.
 */
package app.column.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.log3.ShowLogger;
import app.feed.page.PodcastChannel;
import app.autolog.AutoLogHelper;

public final class PodcastCardLogHandler implements AutoLogRecyclerView.AutoLogAdapter<PodcastChannel> {

    @Override
    public void onItemShown(PodcastChannel channel, int logIndex) {
        // Null channels are skipped and send no event.
        if (channel == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("podcast_id", channel.itemId);
        // Unlike the episode handler, which sends the title, this sends the channel's own
        // passbackParam field.
        params.putString("passbackParam", channel.passbackParam);
        ShowLogger.showEventWithBundle("PODCAST_CARD", params);
    }

    @NonNull
    @Override
    public String getItemLogId(PodcastChannel channel) {
        // The log id falls back to an empty string when the channel or its id is null.
        return channel != null && channel.itemId != null ? channel.itemId : "";
    }

    /**************
     * 以下是 AutoLog 的方法
     **************/

    @Override
    public void onItemHidden(PodcastChannel item, int position) {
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
