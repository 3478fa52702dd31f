/*
 * Exposure logger for subscribe buttons in SubscribeListFragment, keyed by item id; the fragment's
 * self flag decides whether anything is logged.
 */
package app.subscribe.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.log3.ShowLogger;
import subscribe.data.SubscribeItem;

/** Logs exposure of podcast subscribe buttons. */
public class PodcastSubscribeCallback implements AutoLogRecyclerView.AutoLogAdapter<SubscribeItem> {
  public final SubscribeListFragment fragment;

  public PodcastSubscribeCallback(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemShown(SubscribeItem subscribeItem, int position) {
    if (!this.fragment.self) {
      // Log only if it is not self
      Bundle params = new Bundle();
      params.putString("podcast_id", subscribeItem.itemId);
      // Type 0 means not subscribed, 1 subscribed, 2 subscribed with privy set; privy is ignored
      // for unsubscribed items.
      int subscribeType = 0;
      if (subscribeItem.subscribed) {
        subscribeType = subscribeItem.privy ? 2 : 1;
      }
      params.putInt("type", subscribeType);
      ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", params);
    }
  }

  @Override
  public String getItemLogId(SubscribeItem subscribeItem) {
    return subscribeItem.itemId;
  }
}
