/*
 * Opens a list dialog for choosing the comment order when the header's order control is clicked.
 * The choice goes to CommentOrderSelectCallback, which reaches the presenter through this
 * listener's presenter field.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentHeaderOrderPresenter;

import app.dialog2.ListDialogFragment;

public class CommentHeaderOrderClickListener implements View.OnClickListener {
  public final CommentHeaderOrderPresenter presenter;

  public CommentHeaderOrderClickListener(CommentHeaderOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    ListDialogFragment dialogFragment = new ListDialogFragment();
    // Preselects the row matching the fragment's saved position, so the index stored by an earlier
    // choice stays highlighted.
    dialogFragment.setSelectedIndex(presenter.fragment.getSavedPosition());
    dialogFragment.setTitle("评论排序");
    dialogFragment.addItem("热门排序");
    dialogFragment.addItem("时间排序");
    // The third ordering is offered only outside page type 2 and for feeds of type 1.
    if (presenter.pageType != 2 && presenter.feedInfo != null && presenter.feedInfo.itemType == 1) {
      dialogFragment.addItem("时间戳排序");
    }
    dialogFragment.setListener(new CommentOrderSelectCallback(this));
    // Shown on the fragment's child fragment manager, so the dialog is tied to that fragment.
    dialogFragment.showSafely(presenter.fragment.getChildFragmentManager());
  }
}
