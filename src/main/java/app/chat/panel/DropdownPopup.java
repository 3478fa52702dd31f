/*
 * Wraps a focusable PopupWindow whose content view closes it on the back key or on any touch. Its
 * show methods do nothing while it is already showing, so a repeated show call cannot display it
 * twice.
 */
package app.chat.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class DropdownPopup {
    public PopupWindow popupWindow;
    public Context mContext;

    /**
     * Sizes the window to its content.
     */
    public DropdownPopup(Context context, View contentView) {
        initPopup(context, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DropdownPopup(Context context, View contentView, int width, int height) {
        initPopup(context, contentView, width, height);
    }

    /**
     * The window is created focusable so it receives key events, which lets PopupKeyListener catch
     * the back key on the content view.
     */
    private void initPopup(Context context, View contentView, int width, int height) {
        mContext = context;
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setFocusable(true);
        contentView.setOnKeyListener(new PopupKeyListener(this));
        contentView.setOnTouchListener(new PopupTouchListener(this));
    }

    public PopupWindow getWindow() {
        return popupWindow;
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows directly below the anchor with no offset.
     */
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent,
                               int gravity,
                               int x,
                               int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
