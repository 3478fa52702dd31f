/*
 * Handles taps on the blank area of a B-style column card by logging a COLUMN_MODULE event naming
 * the column, then opening its detail screen.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.column.ColumnDetailActivity;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;

public class FeedColumnBBlankClickListener implements View.OnClickListener {

  public final FeedColumnBPresenter presenter;

  public FeedColumnBBlankClickListener(FeedColumnBPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    // Log the click on the blank area, then open the column's detail page.
    Bundle params = new Bundle();
    // Reads presenter.feedItem, the field the B injector fills, which must hold a column by tap
    // time.
    params.putString("name", presenter.feedItem.column.title);
    params.putString("parent_id", presenter.feedItem.column.itemId);
    // B-column listeners send 9 where A-column ones send 8 for the same event.
    params.putInt("item_type", 9);
    params.putString("click_area", "blank");
    TaskEvent.sendTaskWithParams("COLUMN_MODULE", params);

    ColumnDetailActivity.Companion.start(presenter.getActivity(), presenter.feedItem.column.itemId, null, presenter.feedItem.column.title, 1);
  }

}
