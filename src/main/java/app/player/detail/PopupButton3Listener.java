/*
 * Handler for the popup's SQg button. If a click listener is set, it reports which-code 3 with a
 * null dialog argument. It then dismisses the window in every case.
 */
package app.player.detail;

import android.view.View;

public class PopupButton3Listener implements View.OnClickListener {
    public final ActionPopupWindow popupWindow;

    public PopupButton3Listener(ActionPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (ActionPopupWindow.getClickListener(popupWindow) != null) {
            ActionPopupWindow.getClickListener(popupWindow).onClick(null, 3);
        }
        popupWindow.dismiss();
    }
}
