/*
 * Stateless dismiss listener, used through its single INSTANCE, that clears PopupManager's showing
 * flag so that showPopups can run again.
 */
package app.operate.popup;

import android.content.DialogInterface;

import app.popup.PopupManager;

public final class ShowingFlagResetListener implements DialogInterface.OnDismissListener {
  public static final ShowingFlagResetListener INSTANCE = new ShowingFlagResetListener();
  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    PopupManager.setPopupShowing(false);
  }
}
