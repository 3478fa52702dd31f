/*
 * Closes the dropdown's window when the back key reaches its content view and consumes that event;
 * any other key returns false and is handled normally.
 */
package app.chat.panel;

import android.view.KeyEvent;
import android.view.View;

public class PopupKeyListener implements View.OnKeyListener {
    public final DropdownPopup dropdown;

    public PopupKeyListener(DropdownPopup dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public boolean onKey(View v, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dropdown.popupWindow.dismiss();
            return true;
        } else {

            return false;
        }
    }
}
