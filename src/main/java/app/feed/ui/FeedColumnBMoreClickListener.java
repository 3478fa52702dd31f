/*
 * Handles taps on the "more" button of a B-style column card by logging COLUMN_MODULE with
 * click_area more_button and opening the column detail screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.column.ColumnDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;

public class FeedColumnBMoreClickListener implements View.OnClickListener {

  public final FeedColumnBPresenter presenter;

  public FeedColumnBMoreClickListener(FeedColumnBPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    // Log the click on the "more" button, then open the column's detail page.
    Bundle params = new Bundle();
    params.putString("name", presenter.feedItem.column.title);
    params.putString("parent_id", presenter.feedItem.column.itemId);
    // Same item_type 9 as the B blank-area listener, so only click_area differs between the two
    // logs.
    params.putInt("item_type", 9);
    params.putString("click_area", "more_button");
    TaskEvent.sendTaskWithParams("COLUMN_MODULE", params);

    // The trailing 1 is passed unchanged by every column listener in this package.
    ColumnDetailActivity.Companion.start(presenter.getActivity(), presenter.feedItem.column.itemId, null, presenter.feedItem.column.title, 1);
  }

}
