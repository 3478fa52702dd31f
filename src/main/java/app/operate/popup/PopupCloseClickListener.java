/*
 * Close-button handler for the content popup that logs a click with area close and then dismisses
 * the dialog.
 */
package app.operate.popup;

import android.view.View;

public final class PopupCloseClickListener implements View.OnClickListener {
  public final AdCatchDialog dialog;

  public PopupCloseClickListener(AdCatchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AdCatchDialog.logClick(this.dialog, "close");
    this.dialog.dismiss();
  }
}
