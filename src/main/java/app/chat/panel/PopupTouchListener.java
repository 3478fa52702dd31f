/*
 * Dismisses the dropdown's window on any touch event reaching its content view while it is
 * showing, and consumes it; otherwise returns false.
 */
package app.chat.panel;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final DropdownPopup dropdown;

    public PopupTouchListener(DropdownPopup dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dropdown.popupWindow != null && dropdown.popupWindow.isShowing()) {
            dropdown.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
