/*
 * Bridges a PopupWindow dismissal to a Popup.DismissListener, skipping a null listener; the stored
 * WindowPopup is kept but not consulted when dismissing.
 */
package app.ui.popup;

import android.widget.PopupWindow;

public class WindowDismissAdapter implements PopupWindow.OnDismissListener {
    public final PopupFactory.WindowPopup windowPopup  ;
    public final Popup.DismissListener listener  ;

    public WindowDismissAdapter (PopupFactory.WindowPopup windowPopup, Popup.DismissListener listener)  {
        this.windowPopup = windowPopup ;
        this.listener = listener ;
    }

    public void onDismiss () {
        if (listener != null) {
            listener.onDismiss () ;
        }
    }

}
