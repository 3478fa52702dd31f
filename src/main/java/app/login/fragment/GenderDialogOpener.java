/*
 * Click handler that opens a two-item gender popup for the profile fragment. GenderChoiceListener
 * handles the pick and reaches the fragment through this opener.
 */
package app.login.fragment;

import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

import app.dialog.ActivityPopupBuilder;
import app.ViewUtils;

public class GenderDialogOpener implements View.OnClickListener {
    public final ProfileCompletionFragment fragment;

    public GenderDialogOpener(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity to host the popup, so the click is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        ViewUtils.hideKeyboard(fragment.getActivity());
        new ActivityPopupBuilder(fragment.getActivity())
                .addItem("男").addItem("女")
                .setDefaultClickListener(new GenderChoiceListener(this))
                .show();
    }
}
