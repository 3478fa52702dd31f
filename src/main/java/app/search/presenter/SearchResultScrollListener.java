package app.search.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.client.core.feature.common.ui.input.InputMethodHelper;

/**
 * Hides the keyboard while the results list is scrolling.
 */
public class SearchResultScrollListener extends RecyclerView.OnScrollListener {
  public final SearchMainPresenter presenter;

  public SearchResultScrollListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    // Runs on every state change; acts only while scrolling.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      InputMethodHelper.hideKeyboard(recyclerView);
    }
  }
}
