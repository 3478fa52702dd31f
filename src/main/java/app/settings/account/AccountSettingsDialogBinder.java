/*
 * Wires up an account-settings dialog once its root view exists: the YCg view starts disabled, a
 * click on the root dismisses the dialog, and the password toggle flips visibility through
 * PasswordVisibilityListener.
 */
package app.settings.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.business.settings.AccountSettingsActivity;

import app.functional.BiCallback;

public class AccountSettingsDialogBinder implements BiCallback<DialogInterface, View> {

    public final AccountSettingsActivity activity;
    /**
     * Shared with PasswordVisibilityListener, which flips it; it starts false, matching the
     * disabled state set in accept.
     */
    public boolean visible;

    public AccountSettingsDialogBinder(AccountSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public void accept(DialogInterface dialog, View rootView) {
        TextView passwordToggleView = rootView.findViewById(com.kuaishou.athena.R.id.HOg);
        rootView.findViewById(com.kuaishou.athena.R.id.YCg).setEnabled(false);
        rootView.findViewById(com.athena.widget.R.id.root).setOnClickListener(new DialogDismissListener(this, dialog));
        passwordToggleView.setOnClickListener(new PasswordVisibilityListener(this, rootView, passwordToggleView));
    }
}
