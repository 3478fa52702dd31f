/*
 * Shared dismiss listener that clears PopupManager's showing flag, so a later showPopups call can
 * build the chain again.
 */
package app.operate.popup;

import android.content.DialogInterface;

import app.popup.PopupManager;

public final class ShowingFlagResetHandler implements DialogInterface.OnDismissListener {
  public static final ShowingFlagResetHandler INSTANCE = new ShowingFlagResetHandler();
  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    PopupManager.setPopupShowing(false);
  }
}
