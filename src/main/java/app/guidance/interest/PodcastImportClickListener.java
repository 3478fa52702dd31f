/*
 * On click, passes a PodcastImportRunnable to Account.checkLoginAndRun with true, so opening the
 * import screen is gated by that login check.
 */
package app.guidance.interest;

import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

public class PodcastImportClickListener implements View.OnClickListener {
  public final ChoosePodcastNextPresenter presenter;
  public PodcastImportClickListener(ChoosePodcastNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    Account.checkLoginAndRun(true, new PodcastImportRunnable(this));
  }
}
