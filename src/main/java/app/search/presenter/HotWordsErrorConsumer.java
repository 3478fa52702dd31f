/*
 * Error handler for the hot-word request: whatever the failure, it only hides the hot-word
 * container, so no empty section stays on screen.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import io.reactivex.functions.Consumer;

public class HotWordsErrorConsumer implements Consumer<Throwable> {
  public final SearchMainPresenter presenter;

  public HotWordsErrorConsumer(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    presenter.hotWordContainer.setVisibility(View.GONE);
  }
}
