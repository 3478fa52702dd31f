/*
 * Feeds the suggestion list's auto logging: each suggestion reported as shown becomes a show event
 * carrying its text, and the suggestion string doubles as its log id. Counts, hidden-item
 * recording and the enabled check are delegated to AutoLogHelper with this adapter passed in.
 */
package app.search.presenter;

import android.os.Bundle;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.log3.ShowLogger;
import app.autolog.AutoLogHelper;

public class SugLogListener implements AutoLogRecyclerView.AutoLogAdapter {
  public final SearchMainPresenter presenter;

  public SugLogListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onItemShown(Object item, final int position) {
    // Items must be Strings; anything else fails the cast with ClassCastException.
    logSuggestion((String) item, position);
  }

  public void logSuggestion(String suggestion, final int position) {
    Bundle bundle = new Bundle();
    bundle.putString("sug_key", suggestion);
    ShowLogger.showEventWithBundle("SUG", bundle);
  }

  public String getLogKey(String suggestion) {
    // Equal suggestion texts get the same log id.
    return suggestion;
  }

  @Override
  public String getItemLogId(Object item) {
    return getLogKey((String) item);
  }

  @Override
  public int getAutoLogStartCount() {
    return AutoLogHelper.getLogStartCount(this);
  }

  @Override
  public int getAutoLogCount() {
    return AutoLogHelper.getLogEndCount(this);
  }

  @Override
  public void onItemHidden(Object item, int position) {
    AutoLogHelper.recordItem(this, item, position);
  }

  @Override
  public boolean isAutoLogEnabled() {
    return AutoLogHelper.isAutoLogEnabled(this);
  }
}
