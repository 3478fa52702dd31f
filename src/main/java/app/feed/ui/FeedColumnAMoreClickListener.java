/*
 * Handles taps on the "more" button of an A-style column card, logging the same event as the
 * blank-area listener and opening the same column detail screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.column.ColumnDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

public class FeedColumnAMoreClickListener implements View.OnClickListener {

  public final FeedColumnAPresenter presenter;

  public FeedColumnAMoreClickListener(FeedColumnAPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    // Log the click on the "more" button, then open the column's detail page.
    Bundle params = new Bundle();
    params.putString("name", presenter.feed.column.title);
    params.putString("parent_id", presenter.feed.column.itemId);
    params.putInt("item_type", 8);
    // Both A-column module listeners send item_type 8, so click_area is the only logged value that
    // tells this tap from a blank-area one.
    params.putString("click_area", "more_button");
    TaskEvent.sendTaskWithParams("COLUMN_MODULE", params);

    // The id and title match the logged parent_id and name.
    ColumnDetailActivity.Companion.start(presenter.getActivity(), presenter.feed.column.itemId, null, presenter.feed.column.title, 1);
  }
}
