/*
 * Confirm handler for the profile completion fragment with three modes chosen by flags. It saves
 * the nickname editor, or saves the summary editor, or, when neither editor is open, checks the
 * profile and finishes.
 */
package app.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;
import com.kuaishou.athena.utils.ToastUtil;

import app.log2.SpaceShipLog;

public class ProfileSubmitListener implements View.OnClickListener {

    public final ProfileCompletionFragment fragment;

    public ProfileSubmitListener(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ProfileCompletionFragment.getNameEditing(fragment)) {
            // Example: an input of two spaces trims to empty and is rejected with the editing flag
            // still set and the editor open; " Tom " is stored as "Tom".
            ProfileCompletionFragment.setNickName(fragment, fragment.editText.getText().toString().trim());
            if (TextUtils.isEmpty(ProfileCompletionFragment.getNickName(fragment))) {
                ToastUtil.showToast("请填写昵称");
                return;
            }
            ProfileCompletionFragment.setNameEditing(fragment, false);
            fragment.nameInput.setText(ProfileCompletionFragment.getNickName(fragment));
            fragment.hideEditor();
            ProfileCompletionFragment.setNameChanged(fragment, true);

        } else if (ProfileCompletionFragment.getSummaryEditing(fragment)) {
            // The summary path accepts empty text and shows no toast.
            ProfileCompletionFragment.setSummaryEditing(fragment, false);
            ProfileCompletionFragment.setSummary(fragment, fragment.editText.getText().toString().trim());
            fragment.tvSummary.setText(ProfileCompletionFragment.getSummary(fragment));
            fragment.hideEditor();
            ProfileCompletionFragment.setSummaryChanged(fragment, true);

        } else {
            // Final submit needs an avatar URL first, then a nickname. Gender, birthday and
            // summary are only logged.
            if (TextUtils.isEmpty(ProfileCompletionFragment.getAvatarUrl(fragment))) {
                ToastUtil.showToast("请上传头像");
                return;
            }

            if (TextUtils.isEmpty(ProfileCompletionFragment.getNickName(fragment))) {
                ToastUtil.showToast("请填写昵称");
                return;
            }

            fragment.finish();
            SpaceShipLog.d(new StringBuilder("name  ").append(ProfileCompletionFragment.getNickName(fragment)).
                    append(" gender ").append(ProfileCompletionFragment.getGender(fragment)).
                    append(" birth ").append(ProfileCompletionFragment.getBirthday(fragment)).append("  summary ").append(ProfileCompletionFragment.getSummary(fragment)).toString());
        }
    }
}
