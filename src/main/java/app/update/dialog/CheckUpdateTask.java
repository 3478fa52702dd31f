/*
 * Popup-chain step that clears PopupManager.popupShowing and then runs UpdateManager.checkUpdate,
 * which may set the flag again.
 */
package app.update.dialog;

import app.popup.PopupManager;
import app.popup.chain.PopupNode;

public final class CheckUpdateTask extends PopupNode {
    @Override
    public void show() {
        PopupManager.popupShowing = false;
        UpdateManager.checkUpdate();
    }
}
