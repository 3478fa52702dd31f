package app.search.presenter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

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
      InputMethodManager imm = (InputMethodManager) recyclerView.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
      }
    }
  }
}
