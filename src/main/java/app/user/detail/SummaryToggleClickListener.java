package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;

/**
 * Flips the expanded state and redraws the summary in that order, so the view shows the new state.
 */
public class SummaryToggleClickListener implements View.OnClickListener {

  public final UserDetailInfoPresenter owner;

  public SummaryToggleClickListener(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    UserDetailInfoPresenter.setExpanded(owner, !UserDetailInfoPresenter.isExpanded(owner));
    UserDetailInfoPresenter.refreshSummaryLayout(owner);
  }
}
