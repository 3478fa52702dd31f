/*
 * Handles taps on one episode row in a B-style column card. It logs a COLUMN_CARD event for that
 * episode, with the card's feed item as parent, and opens the episode detail screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;

public class FeedColumnBEpisodeClickListener implements View.OnClickListener {

  /**
   * Fixed at construction, so each episode row needs its own listener.
   */
  public final EpisodeInfo episodeItem;
  public final FeedColumnBPresenter presenter;

  public FeedColumnBEpisodeClickListener(FeedColumnBPresenter presenter, EpisodeInfo episodeItem) {
    this.presenter = presenter;
    this.episodeItem = episodeItem;
  }

  @Override
  public void onClick(View v) {
    Bundle params = new Bundle();
    params.putString("item_id",episodeItem.itemId);
    params.putString("passbackParam",episodeItem.passbackParam);
    params.putString("name", episodeItem.title);
    params.putString("parent_id",presenter.feedItem.itemId);
    // Episodes send item_type 1, while A-card playlist and podcaster taps send 4 and 2.
    params.putInt("item_type",1);
    TaskEvent.sendTaskWithParams("COLUMN_CARD", params);

    EpisodeDetailActivity.start(presenter.getActivity(), episodeItem.itemId, episodeItem.passbackParam);
  }
}
