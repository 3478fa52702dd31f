/*
 * Error handler for a search request that writes the throwable's full stack trace to the app log
 * under a fixed tag; the screen is not changed.
 */
package app.search.presenter;

import android.util.Log;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.log2.SpaceShipLog;
import io.reactivex.functions.Consumer;

public class SearchErrorLogConsumer implements Consumer<Throwable> {
  public final SearchMainPresenter presenter;

  public SearchErrorLogConsumer(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    SpaceShipLog.e("gcc", Log.getStackTraceString(throwable));
  }
}
