/*
 * Handles a pick in the gender dialog by storing it in the profile fragment, showing it in the
 * gender field and marking gender as changed.
 */
package app.login.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

public class GenderChoiceListener implements DialogInterface.OnClickListener {

    public final GenderDialogOpener opener;

    public GenderChoiceListener(GenderDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TextView genderInput = opener.fragment.genderInput;
        // Index 0 is the first item GenderDialogOpener adds, and any other index is the second,
        // matching the order of the two items.
        String gender = i == 0 ? "男" : "女";

        ProfileCompletionFragment.setGender(opener.fragment, gender);
        genderInput.setText(gender);

        ProfileCompletionFragment.setGenderChanged(opener.fragment, true);
    }
}
