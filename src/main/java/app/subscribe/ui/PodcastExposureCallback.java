/*
 * Exposure logger for the subscribe feed list. onItemShown picks an event from the feed mode, and
 * getItemLogId builds a key for each item. Both read the fragment's loader reset state and feed
 * type through its static accessors.
 */
package app.subscribe.ui;

import android.os.Bundle;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import app.helper.StringUtils2;

/** Logs exposure of subscribe feed cards. */
public class PodcastExposureCallback implements AutoLogRecyclerView.AutoLogAdapter<FeedItem> {
  public final SubscribeFragment fragment;

  public PodcastExposureCallback(SubscribeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemShown(FeedItem feedItem, int position) {
    Bundle params = new Bundle();
    // Reset mode is checked before the feed type, so recommended podcasts log as RECOMMEND_PODCAST
    // even when type is TYPE_ITEM. Items that lack the field a branch needs log nothing.
    if (SubscribeFragment.getDataSource(this.fragment) != null
        && SubscribeFragment.getDataSource(this.fragment).isReset()) {
      if (feedItem.podcast != null) {
        params.putString("podcast_id", feedItem.podcast.itemId);
        params.putString("passbackParam", feedItem.podcast.passbackParam);
        ShowLogger.showEventWithBundle("RECOMMEND_PODCAST", params);
      }
    } else if (SubscribeFragment.getFeedType(this.fragment) == SubscribeFragment.TYPE_ITEM) {
      if (feedItem.episode != null) {
        params.putString("item_id", feedItem.episode.itemId);
        params.putString("passbackParam", feedItem.episode.passbackParam);
        ShowLogger.showEventWithBundle("ITEM_CARD", params);
      }
    } else {
      if (feedItem.podcast != null) {
        params.putString("podcast_id", feedItem.podcast.itemId);
        params.putString("passbackParam", feedItem.podcast.passbackParam);
        ShowLogger.showEventWithBundle("PODCAST_CARD", params);
      }
    }
  }

  @Override
  public String getItemLogId(FeedItem feedItem) {
    // Suffixes keep episode keys apart from podcast keys, and podcast keys apart by mode: a
    // podcast p9 gives p9_2 in reset mode and p9_3 in the normal feed. An item with neither field
    // keeps the initial key.
    String key = "";
    if (feedItem.episode != null) {
      key = StringUtils2.appendAndBuild(StringUtils2.newBuilder(key), feedItem.episode.itemId, "_1");
    } else if (feedItem.podcast != null) {
      key = StringUtils2.newBuilder(key)
          .append(feedItem.podcast.itemId)
          .toString();
      if (SubscribeFragment.getDataSource(fragment) != null && SubscribeFragment.getDataSource(this.fragment).isReset()) {
        key = StringUtils2.concat(key, "_2");
      } else {
        key = StringUtils2.concat(key, "_3");
      }
    }
    return key;
  }
}
