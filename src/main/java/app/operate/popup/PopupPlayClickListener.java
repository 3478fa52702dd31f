/*
 * Play button on the content popup that logs play, starts playback through the dialog and then
 * dismisses it.
 */
package app.operate.popup;

import android.view.View;

public final class PopupPlayClickListener implements View.OnClickListener {
  public final AdCatchDialog dialog;

  public PopupPlayClickListener(AdCatchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    AdCatchDialog.logClick(this.dialog, "play");
    AdCatchDialog.invokePlay(this.dialog);
    this.dialog.dismiss();
  }
}
