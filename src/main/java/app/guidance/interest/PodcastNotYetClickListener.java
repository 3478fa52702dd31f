/*
 * Handles the not-yet button. It reports the click, then closes the activity without sending any
 * subscription.
 */
package app.guidance.interest;

import android.view.View;

import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

public class PodcastNotYetClickListener implements View.OnClickListener {
  public final ChoosePodcastNextPresenter presenter;
  public PodcastNotYetClickListener(ChoosePodcastNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    ChoosePodcastNextPresenter.accessReportClick(presenter, "not_yet");

    // Closing is skipped when the presenter has no activity.
    if (presenter.getActivity() != null) {
      presenter.getActivity().finish();
    }
  }
}
