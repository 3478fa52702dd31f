/*
 * Handles a tap on a user card in search results: it logs the tap with the user's id and pass-back
 * value, then opens that user's detail screen with both.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.log3.TaskEvent;

public class SearchUserCardClickListener implements View.OnClickListener {
  public final SearchUserPresenter presenter;

  public SearchUserCardClickListener(SearchUserPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // userModel and its user must be set, as SearchUserPresenterBinder does on register.
    bundle.putString("user_id", presenter.userModel.user.userId);
    bundle.putString("passbackParam", presenter.userModel.user.passbackParam);
    TaskEvent.sendTaskWithParams("USER_CARD", bundle);
    UserDetailActivity.start(presenter.getActivity(), presenter.userModel.user.userId, presenter.userModel.user.passbackParam);
  }
}
