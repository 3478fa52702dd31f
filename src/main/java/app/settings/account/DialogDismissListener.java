/*
 * Dismisses the dialog it was built with; AccountSettingsDialogBinder attaches it to the dialog's
 * root view, so a tap there closes the dialog.
 */
package app.settings.account;

import android.content.DialogInterface;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final AccountSettingsDialogBinder binder;
    public final DialogInterface dialog;

    public DialogDismissListener(AccountSettingsDialogBinder binder, DialogInterface dialog) {

        this.binder = binder;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
