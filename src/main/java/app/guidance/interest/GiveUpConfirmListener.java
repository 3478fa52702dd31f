/*
 * Handles the confirm button of the give-up dialog. It logs a confirm click, then calls the
 * presenter's accessNavigateToMain with 0.
 */
package app.guidance.interest;

import android.content.DialogInterface;

import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.helper.StringUtils2;

public class GiveUpConfirmListener implements DialogInterface.OnClickListener {
  public final InterestSkipClickListener listener;
  public GiveUpConfirmListener(InterestSkipClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    StringUtils2.logWithParam(
        "click_area",
        "confirm",
        "GIVE_UP_INTEREST_POPUP");
    // The presenter is reached through the skip listener that built this dialog. The argument 0 is
    // the same one the skip and confirm paths pass.
    ChooseInterestNextPresenter.accessNavigateToMain(listener.presenter, 0);
  }
}
