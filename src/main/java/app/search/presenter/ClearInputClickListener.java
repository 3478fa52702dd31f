/*
 * Clears the search box on tap; blank text is what SearchInputWatcher treats as the cue to bring
 * back history and hot words.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

public class ClearInputClickListener implements View.OnClickListener {
  public final SearchMainPresenter presenter;

  public ClearInputClickListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    presenter.editText.setText("");
  }
}
