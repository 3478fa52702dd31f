/*
 * Logs an item_card FUNCTION_BUTTON task for the referenced feed item and opens its episode detail
 * screen with the item's id and title.
 */
package app.comment.binding;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentReferencePresenter;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;

import app.log3.TaskEvent;

public class CommentReferenceClickListener implements View.OnClickListener {
  public final CommentReferencePresenter presenter;

  public CommentReferenceClickListener(CommentReferencePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", presenter.feedInfo.itemId);
    bundle.putString("click_area", "item_card");
    // The passbackParam slot carries the feed title here, not a comment's passback value.
    bundle.putString("passbackParam", presenter.feedInfo.getTitle());
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    EpisodeDetailActivity.start(presenter.getActivity(), presenter.feedInfo.itemId, presenter.feedInfo.getTitle());
  }
}
