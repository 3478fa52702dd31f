/*
 * Holds a global flag for whether a popup is on screen, and builds the ordered popup chain: API
 * popup, then award popup, then update check.
 */
package app.popup;

import app.popup.award.AwardPopupNode;
import app.popup.chain.PopupChain;
import app.update.dialog.CheckUpdateTask;
import app.operate.popup.PopupApiNode;

public class PopupManager {
  public static boolean popupShowing = false;

  public static void setPopupShowing(boolean popupShowing) {
    PopupManager.popupShowing = popupShowing;
  }

  public static boolean isPopupShowing() {
    return popupShowing;
  }

  public static void showPopups() {
    // Returning early while the flag is true means a second call cannot start a parallel chain.
    if (popupShowing) {
      return;
    }
    
    // Create the chain.
    PopupChain chain = new PopupChain();
    chain.append(new PopupApiNode());
    chain.append(new AwardPopupNode());
    chain.append(new CheckUpdateTask());
    chain.start();
  }
}
