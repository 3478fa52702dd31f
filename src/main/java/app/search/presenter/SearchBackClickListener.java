/*
 * Closes the search screen when the back control is tapped.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

public class SearchBackClickListener implements View.OnClickListener {
  public final SearchMainPresenter presenter;

  public SearchBackClickListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    // getActivity can return null here; then the tap does nothing.
    if (presenter.getActivity() != null) {
      presenter.getActivity().finish();
    }
  }
}
