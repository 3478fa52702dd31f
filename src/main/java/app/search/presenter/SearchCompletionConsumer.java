/*
 * Receives a suggestion-list response and hands its list to the presenter's suggestion adapter.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.feed.page.StringListResponse;
import io.reactivex.functions.Consumer;

public class SearchCompletionConsumer implements Consumer<StringListResponse> {
  public final SearchMainPresenter presenter;

  public SearchCompletionConsumer(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(StringListResponse stringListResponse) throws Exception {
    SearchMainPresenter.getSuggestionAdapter(presenter).setData(stringListResponse.list);
    // Auto logging is scheduled only after the new data is set, so it works on the fresh
    // suggestions.
    presenter.searchCompletionRecyclerView.scheduleAutoLog();
  }
}
