/*
 * On each click, flips the shared visible flag of AccountSettingsDialogBinder, enables the YCg
 * view only while it is true, and shows the Drg drawable when true or Erg when false.
 */
package app.settings.account;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.R;

public class PasswordVisibilityListener implements View.OnClickListener {

    public final AccountSettingsDialogBinder binder;
    public final View rootView;
    public final TextView passwordToggleView;

    public PasswordVisibilityListener(AccountSettingsDialogBinder binder, View rootView, TextView passwordToggleView) {

        this.binder = binder;
        this.rootView = rootView;
        this.passwordToggleView = passwordToggleView;
    }

    @Override public void onClick(View v) {
        binder.visible = !binder.visible;
        rootView.findViewById(R.id.YCg).setEnabled(binder.visible);
        // Only the left drawable is set; the zeros leave top, right and bottom empty.
        passwordToggleView.setCompoundDrawablesWithIntrinsicBounds(binder.visible ? R.drawable.Drg : R.drawable.Erg, 0,0,0);
    }
}
