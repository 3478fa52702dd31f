/*
 * Keeps the search screen in step with the input box after each edit. Blank text, spaces included,
 * restores the idle layout with history and hot words shown; other text shows the clear button and
 * may request suggestions.
 */
package app.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

public class SearchInputWatcher implements TextWatcher {
  public final SearchMainPresenter presenter;

  public SearchInputWatcher(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable text) {
    if (TextUtils.isEmpty(text.toString().trim())) {
      presenter.searchResultContainer.setVisibility(View.GONE);
      SearchMainPresenter.callUpdateHistoryVisibility(presenter);
      presenter.hotWordContainer.setVisibility(View.VISIBLE);
      presenter.searchCompletionRecyclerView.setVisibility(View.GONE);
      presenter.searchCompletionRecyclerView.setVisibleToUser(false);
      SearchMainPresenter.setSearchStartTime(presenter, System.currentTimeMillis());
      presenter.clearView.setVisibility(View.GONE);
    } else {
      // Suggestions load only when the trimmed text differs from the stored suggest keyword;
      // SearchSuggestionSelectListener stores the chosen suggestion before setting the text, so
      // picking one does not start another load.
      if (!TextUtils.equals(SearchMainPresenter.getSuggestKeyword(presenter), text.toString().trim())) {
        SearchMainPresenter.callLoadSuggestions(presenter, text.toString().trim());
      }
      presenter.clearView.setVisibility(View.VISIBLE);
    }
  }
}
