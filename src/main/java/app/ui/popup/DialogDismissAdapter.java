/*
 * Bridges a dialog's dismiss event to a Popup.DismissListener, doing nothing when that listener is
 * null; the stored DialogPopup and the dialog argument are not consulted.
 */
package app.ui.popup;

import android.content.DialogInterface;

public class DialogDismissAdapter implements DialogInterface.OnDismissListener {
    public final PopupFactory.DialogPopup dialogPopup ;
    public final Popup.DismissListener  listener ;

    public DialogDismissAdapter (PopupFactory.DialogPopup dialogPopup, Popup.DismissListener listener)    {
        this.dialogPopup = dialogPopup ;
        this.listener = listener ;
    }

    public void onDismiss (DialogInterface dialog)   {
        if (listener != null)  {
            listener.onDismiss () ;
        }
    }
}
