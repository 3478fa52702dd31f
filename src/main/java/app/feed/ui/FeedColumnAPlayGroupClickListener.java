/*
 * Handles taps on a playlist entry inside an A-style column card by logging a COLUMN_CARD event
 * for that playlist and opening the playlist detail screen with the same id and passback value.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;
import app.podcast.model.CollectionInfo;

import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

public class FeedColumnAPlayGroupClickListener implements View.OnClickListener {

  /**
   * This is the entry the listener was built for. Its playlist supplies every logged value except
   * parent_id.
   */
  public final CollectionInfo collectionInfo;
  public final FeedColumnAPresenter presenter;

  public FeedColumnAPlayGroupClickListener(FeedColumnAPresenter presenter, CollectionInfo collectionInfo) {
    this.presenter = presenter;
    this.collectionInfo = collectionInfo;
  }

  @Override
  public void onClick(View v) {
    Bundle params = new Bundle();
    params.putString("item_id",collectionInfo.playlist.itemId);
    params.putString("passbackParam",collectionInfo.playlist.passbackParam);
    params.putString("name", collectionInfo.playlist.title);
    // parent_id is the feed item's own id here, while the blank and more listeners log the
    // column's id.
    params.putString("parent_id",presenter.feed.itemId);
    params.putInt("item_type",4);
    TaskEvent.sendTaskWithParams("COLUMN_CARD", params);

    PlayGroupDetailActivity.start(presenter.getActivity(), collectionInfo.playlist.itemId, collectionInfo.playlist.passbackParam);
  }

}
