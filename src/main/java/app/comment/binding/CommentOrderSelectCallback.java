/*
 * Receives the chosen row from the order dialog, applies it to the presenter's fragment, and then
 * refreshes the header's order text.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentHeaderOrderPresenter;

import app.dialog2.ListDialogFragment;

public class CommentOrderSelectCallback implements ListDialogFragment.OnItemSelectedListener {
  public final CommentHeaderOrderClickListener headerListener;

  public CommentOrderSelectCallback(CommentHeaderOrderClickListener headerListener) {
    this.headerListener = headerListener;
  }

  @Override
  public void onItemSelected(int position) {
    // The saved position must be stored before refreshOrderText runs, which may read it.
    headerListener.presenter.fragment.setSavedPosition(position);
    // Puts the fragment into the refreshing state after the new position has been saved.
    headerListener.presenter.fragment.setRefreshing(true);
    CommentHeaderOrderPresenter.refreshOrderText(headerListener.presenter);
  }
}
