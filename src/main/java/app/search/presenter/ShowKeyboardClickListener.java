/*
 * Tapping the bound view asks InputMethodHelper to show the soft keyboard for the presenter's
 * search box, not for the tapped view.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

import app.client.core.feature.common.ui.input.InputMethodHelper;

public class ShowKeyboardClickListener implements View.OnClickListener {
  public final SearchMainPresenter presenter;

  public ShowKeyboardClickListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    InputMethodHelper.showKeyboard(presenter.editText);
  }
}
