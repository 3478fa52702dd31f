/*
 * Sends a tap on the title bar's navigation icon to the owning fragment's closeLogin.
 */
package app.login.fragment;

import android.view.View;

public class NavCloseListener implements View.OnClickListener {
    public final BaseLoginFragment fragment;

    public NavCloseListener(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeLogin();
    }
}
