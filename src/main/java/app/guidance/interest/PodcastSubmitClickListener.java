/*
 * Handles the submit button. It reports the click, then sends all chosen podcast ids in one batch
 * subscribe request and hands the result to the success and error consumers.
 */
package app.guidance.interest;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import app.CollectionUtils;
import app.helper.StringUtils2;

public class PodcastSubmitClickListener implements View.OnClickListener {
  public final ChoosePodcastNextPresenter presenter;
  public PodcastSubmitClickListener(ChoosePodcastNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    ChoosePodcastNextPresenter.accessReportClick(presenter, "submit");

    // With no podcast chosen, only the click report is sent, and the screen stays open.
    if (!CollectionUtils.isEmpty(ChoosePodcastNextPresenter.accessList(presenter))) {
      StringUtils2.transform(KwaiApp.getApiService().batchSubscribe(ChoosePodcastNextPresenter.accessList(presenter))).subscribe(
          new PodcastSubscribeSuccessConsumer(this),
          new PodcastSubscribeErrorConsumer(this)
      );
    }
  }
}
