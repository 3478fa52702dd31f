/*
 * Handles the cancel button of the give-up dialog built by InterestSkipClickListener. It only logs
 * a click with area cancel against the give-up popup event.
 */
package app.guidance.interest;

import android.content.DialogInterface;

import app.helper.StringUtils2;

public class GiveUpCancelListener implements DialogInterface.OnClickListener {
  public final InterestSkipClickListener listener;
  public GiveUpCancelListener(InterestSkipClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    StringUtils2.logWithParam(
        "click_area",
        "cancel",
        "GIVE_UP_INTEREST_POPUP");
  }
}
