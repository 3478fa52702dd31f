/*
 * Starts a search when the keyboard's search action is pressed with non-blank text.
 */
package app.search.presenter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchMainPresenter presenter;

  public SearchEditorActionListener(SearchMainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Text of only spaces is empty after trim, so nothing is searched; returning false leaves the
    // event to default handling, while true marks it consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
            && !TextUtils.isEmpty(presenter.editText.getText().toString().trim())) {
      SearchMainPresenter.callDoSearch(presenter);
      return true;
    }
    return false;
  }
}
