/*
 * Handles taps on the blank area of an A-style column card by logging a COLUMN_MODULE event for
 * the column and then opening that column's detail screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.column.ColumnDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

public class FeedColumnABlankClickListener implements View.OnClickListener {

  public final FeedColumnAPresenter presenter;

  public FeedColumnABlankClickListener(FeedColumnAPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    // Log the click on the blank area, then open the column's detail page.
    Bundle params = new Bundle();
    // presenter.feed is read at tap time, not at construction, so the injector must have set a
    // feed with a column by then.
    params.putString("name", presenter.feed.column.title);
    params.putString("parent_id", presenter.feed.column.itemId);
    // The A-column listeners send item_type 8; the B-column ones send 9.
    params.putInt("item_type", 8);
    params.putString("click_area", "blank");
    TaskEvent.sendTaskWithParams("COLUMN_MODULE", params);

    ColumnDetailActivity.Companion.start(presenter.getActivity(), presenter.feed.column.itemId, null, presenter.feed.column.title, 1);
  }
}
