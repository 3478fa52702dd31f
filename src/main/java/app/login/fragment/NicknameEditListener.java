/*
 * Puts the profile fragment's shared text editor into nickname mode when clicked.
 */
package app.login.fragment;

import android.text.InputFilter;
import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

public class NicknameEditListener implements View.OnClickListener {

    public final ProfileCompletionFragment fragment;

    public NicknameEditListener(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // This flag makes ProfileSubmitListener save the editor text as the nickname.
        ProfileCompletionFragment.setNameEditing(fragment, true);
        fragment.showEditor("昵称");
        fragment.tvHint.setText("16字以内");
        fragment.editText.setText(ProfileCompletionFragment.getNickName(fragment));
        fragment.editText.setHint("请填写昵称");

        // setFilters replaces any filters left by another editor mode and caps input at 16
        // characters.
        InputFilter[] filter = {new InputFilter.LengthFilter(16)};
        fragment.editText.setFilters(filter);
    }
}
