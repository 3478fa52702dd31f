/*
 * Exposure logging for a user's podcast list: counts and hidden items go through AutoLogHelper
 * keyed by this instance, and each shown card logs PODCAST_CARD with the podcast id, the owning
 * user id and the list position.
 */
package app.profile.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import app.autolog.AutoLogHelper;
import app.log3.ShowLogger;
import subscribe.data.SubscribeItem;

public class PodcastCardLogListener implements AutoLogRecyclerView.AutoLogAdapter<SubscribeItem> {

    public final PodcastListFragment podcastListFragment;

    public PodcastCardLogListener(PodcastListFragment podcastListFragment) {
        this.podcastListFragment = podcastListFragment;
    }

    @Override
    public boolean isAutoLogEnabled() {
        return AutoLogHelper.isAutoLogEnabled(this);
    }

    @Override
    public int getAutoLogStartCount() {
        return AutoLogHelper.getLogStartCount(this);
    }

    @Override
    public void onItemHidden(SubscribeItem item, int position) {
        AutoLogHelper.recordItem(this, item, position);
    }

    @Override
    public int getAutoLogCount() {
        return AutoLogHelper.getLogEndCount(this);
    }

    @Override
    public String getItemLogId(SubscribeItem item) {
        return item.itemId;
    }

    @Override
    public void onItemShown(SubscribeItem item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", item.itemId);
        // Read from the fragment at log time, so it reflects the userId set in the fragment's
        // onCreate.
        bundle.putString("user_id", podcastListFragment.userId);
        bundle.putInt("pos", position);
        ShowLogger.showEventWithBundle("PODCAST_CARD", bundle);
    }
}
