/*
 * Cover click on the content popup that logs item_cover, starts playback through the dialog and
 * then dismisses it, with play running before dismiss.
 */
package app.operate.popup;

import android.view.View;

public final class PopupCoverClickListener implements View.OnClickListener {
  public final AdCatchDialog dialog;

  public PopupCoverClickListener(AdCatchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AdCatchDialog.logClick(this.dialog, "item_cover");
    AdCatchDialog.invokePlay(this.dialog);
    this.dialog.dismiss();
  }
}
