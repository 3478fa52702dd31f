/*
 * Runs a search for a suggestion chosen from the suggestion adapter and then empties that adapter.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import search.suggest.SuggestAdapter;

public class SearchSuggestionSelectListener implements SuggestAdapter.SuggestListener {
  public final SearchMainPresenter presenter;

  public SearchSuggestionSelectListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuggestClick(String suggestion) {
    // Set before setText so SearchInputWatcher finds the text equal to the suggest keyword and
    // skips loading suggestions for it.
    SearchMainPresenter.setSuggestKeyword(presenter, suggestion);
    presenter.editText.setText(suggestion);
    presenter.editText.setSelection(suggestion.length());
    SearchMainPresenter.callDoSearch(presenter);
    SearchMainPresenter.getSuggestionAdapter(presenter).setData(null);
  }
}
