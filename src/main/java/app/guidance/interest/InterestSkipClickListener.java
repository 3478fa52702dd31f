/*
 * On skip, logs the click. If interests are chosen, it asks in a confirm dialog whether to discard
 * them; otherwise it calls accessNavigateToMain at once. The dialog's buttons use
 * GiveUpConfirmListener and GiveUpCancelListener, which hold this listener to reach the presenter.
 */
package app.guidance.interest;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.CollectionUtils;
import app.log3.ShowLogger;
import app.util2.DialogHelper;
import app.helper.StringUtils2;

public class InterestSkipClickListener implements View.OnClickListener {
  public final ChooseInterestNextPresenter presenter;
  public InterestSkipClickListener(ChooseInterestNextPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    StringUtils2.logWithParam(
        "click_area",
        "skip",
        "FUNCTION_BUTTON");

    if (!CollectionUtils.isEmpty(ChooseInterestNextPresenter.accessList(presenter))) {
      // The cast requires the presenter's context to be a BaseActivity; any other context throws
      // ClassCastException.
      BaseActivity activity = (BaseActivity) ChooseInterestNextPresenter.accessContext(presenter);
      new DialogHelper.OkCancelDialogBuilder(activity)
          .setTitle("是否舍弃所选内容？").setPositiveText("舍弃")
          .apply(new GiveUpConfirmListener(this)).setNegativeText("取消")
          .apply(new GiveUpCancelListener(this)).show();

      // The popup's display is logged after show() is called.
      ShowLogger.showLog("GIVE_UP_INTEREST_POPUP");
    } else {
      ChooseInterestNextPresenter.accessNavigateToMain(presenter, 0);
    }
  }
}
