/*
 * A null argument means no award dialog appeared, so the chain moves on, while a real dismiss only
 * clears the showing flag and ends the chain.
 */
package app.popup.award;

import android.content.DialogInterface;

import app.popup.PopupManager;

public final class ChainAdvanceOnDismiss implements DialogInterface.OnDismissListener {
  public final AwardPopupNode node;

  public ChainAdvanceOnDismiss(AwardPopupNode node) {
    this.node = node;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    if (dialog == null) {
      node.showNext();
    } else {
      PopupManager.setPopupShowing(false);
    }
  }
}
