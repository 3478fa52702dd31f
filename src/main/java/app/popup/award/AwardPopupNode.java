/*
 * Chain node that runs the award check and advances through ChainAdvanceOnDismiss.
 */
package app.popup.award;

import app.popup.chain.PopupNode;

public final class AwardPopupNode extends PopupNode {
  @Override
  public void show() {
    AwardPopupHelper.show(new ChainAdvanceOnDismiss(this));
  }
}
