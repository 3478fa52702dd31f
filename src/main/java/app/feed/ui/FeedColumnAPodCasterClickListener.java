/*
 * Handles taps on a podcaster entry in an A-style column card. It logs a COLUMN_CARD event built
 * from collectionInfo.podcast, then opens that podcaster's home screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;
import app.podcast.model.CollectionInfo;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

public class FeedColumnAPodCasterClickListener implements View.OnClickListener {

  public final CollectionInfo collectionInfo;
  public final FeedColumnAPresenter presenter;

  public FeedColumnAPodCasterClickListener(FeedColumnAPresenter presenter, CollectionInfo collectionInfo) {
    this.presenter = presenter;
    this.collectionInfo = collectionInfo;
  }

  @Override
  public void onClick(View v) {
    Bundle params = new Bundle();
    // item_id, passbackParam and name all come from podcast. A CollectionInfo whose podcast is
    // null therefore throws here when tapped.
    params.putString("item_id",collectionInfo.podcast.itemId);
    params.putString("passbackParam",collectionInfo.podcast.passbackParam);
    params.putString("name", collectionInfo.podcast.title);
    params.putString("parent_id",presenter.feed.itemId);
    // Podcaster taps send 2, while playlist taps in the same card send 4.
    params.putInt("item_type",2);
    TaskEvent.sendTaskWithParams("COLUMN_CARD", params);

    // The screen gets the same itemId and passbackParam that were logged.
    PodCasterHomeActivity.start(presenter.getActivity(), collectionInfo.podcast.itemId, collectionInfo.podcast.passbackParam);
  }

}
