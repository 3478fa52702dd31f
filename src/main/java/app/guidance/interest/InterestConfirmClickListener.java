/*
 * On confirm, logs the chosen names and their count, then either saves the list through the API
 * or, with nothing chosen, calls accessNavigateToMain directly. The save outcome goes to
 * InterestUpdateSuccessConsumer or InterestUpdateErrorConsumer.
 */
package app.guidance.interest;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.CollectionUtils;
import app.log3.TaskEvent;
import app.helper.StringUtils2;

public class InterestConfirmClickListener implements View.OnClickListener {
  public final ChooseInterestNextPresenter presenter;
  public InterestConfirmClickListener(ChooseInterestNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    Bundle params = new Bundle();
    String names = "";
    if (!CollectionUtils.isEmpty(ChooseInterestNextPresenter.accessList(presenter))) {
      for (int i = 0; i < ChooseInterestNextPresenter.accessList(presenter).size(); i++) {
        // A comma goes before every name but the first, so [A, B] gives "A,B" with no trailing
        // comma, and an empty list leaves names empty.
        if (i!= 0 ) {
          names = StringUtils2.concat(names, ",");
        }
        names = StringUtils2.builderOf(names).append((String) ChooseInterestNextPresenter.accessList(presenter).get(i)).toString();
      }
    }
    params.putString("name", names);
    params.putInt("count", ChooseInterestNextPresenter.accessList(presenter).size());
    params.putString("click_area", "confirm");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", params);

    // Only a non-empty list is sent. The request passes through StringUtils2.transform before the
    // two consumers subscribe.
    if (!CollectionUtils.isEmpty(ChooseInterestNextPresenter.accessList(presenter))) {
      StringUtils2.transform(KwaiApp.getApiService().updateInterests(ChooseInterestNextPresenter.accessList(presenter))).subscribe(
          new InterestUpdateSuccessConsumer(this),
          new InterestUpdateErrorConsumer(this)
      );
    } else {
      // Navigation is skipped when the presenter has no activity.
      if (presenter.getActivity() != null) {
        ChooseInterestNextPresenter.accessNavigateToMain(presenter, 0);
      }
    }
  }
}
