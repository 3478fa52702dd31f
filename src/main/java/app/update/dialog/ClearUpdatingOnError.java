/*
 * Error handler for the update-check request that resets PopupManager.popupShowing, which
 * checkUpdate set to true before subscribing.
 */
package app.update.dialog;

import app.popup.PopupManager;

import io.reactivex.functions.Consumer;

public final class ClearUpdatingOnError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        PopupManager.popupShowing = false;
    }
}
