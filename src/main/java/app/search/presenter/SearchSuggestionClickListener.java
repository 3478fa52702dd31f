/*
 * Handles a tap on a suggestion row bound to one keyword: it puts the keyword in the search box,
 * moves the cursor to its end and starts a search.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

public class SearchSuggestionClickListener implements View.OnClickListener {
  public final SearchMainPresenter presenter;

  public final String keyword;

  public SearchSuggestionClickListener(SearchMainPresenter presenter, String keyword) {
    this.presenter = presenter;
    this.keyword = keyword;
  }

  @Override
  public void onClick(View view) {
    presenter.editText.setText(keyword);
    presenter.editText.setSelection(keyword.length());
    SearchMainPresenter.callDoSearch(presenter);
  }
}
