/*
 * Runs when the clear-history dialog is confirmed: it empties the stored history, refreshes the
 * presenter's history view and then hides the history container.
 */
package app.search.presenter;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.search.history.SearchHistoryManager;

public class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
  public final ClearHistoryClickListener clickListener;

  public ClearHistoryDialogListener(ClearHistoryClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SearchHistoryManager.getInstance().clearHistory();
    SearchMainPresenter.callRefreshHistory(clickListener.presenter);
    // Hiding comes after the refresh, so the container ends hidden whatever visibility the refresh
    // left it in.
    clickListener.presenter.searchHistoryContainer.setVisibility(View.GONE);
  }
}
