/*
 * Fills the profile completion fragment from a loaded User. Each value is written both to the
 * fragment's stored state and to its visible field. The name is copied always, while avatar,
 * summary, gender and birthday are copied only when present. When summary, gender or birthday is
 * absent, its field text is cleared and a prompt hint shown, and the stored state is left as it
 * was.
 */
package app.login.fragment;

import android.text.TextUtils;

import app.CollectionUtils;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;
import com.kuaishou.athena.model.User;

import io.reactivex.functions.Consumer;

public class UserDetailConsumer implements Consumer<User> {
    public final ProfileCompletionFragment fragment;

    public UserDetailConsumer(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(User user) throws Exception {
        // The name is set with no check, so a null or empty name leaves the field blank.
        ProfileCompletionFragment.setNickName(fragment, user.name);
        fragment.nameInput.setText(user.name);
        // Only the first URL in the avatar list is used. A null avatar or an empty list leaves the
        // current avatar as it is.
        if (user.realAvatar != null && !CollectionUtils.isEmpty(user.realAvatar.mUrls)) {
            final CommonAvatarInputView avatarInput = ProfileCompletionFragment.getAvatarInput(fragment);
            String avatarUrl = user.realAvatar.mUrls.get(0).mUrl;
            ProfileCompletionFragment.setAvatarUrl(fragment, avatarUrl);
            avatarInput.showAvatar(avatarUrl);
        }

        if (!TextUtils.isEmpty(user.desc)) {
            ProfileCompletionFragment.setSummary(fragment, user.desc);
            fragment.tvSummary.setText(user.desc);
        } else {
            fragment.tvSummary.setText("");
            fragment.tvSummary.setHint("请填写个人简介");
        }

        // "NA" is treated like an empty gender and gets the hint. Other values are parsed, and the
        // stored value is the display description, not the raw code.
        if (!TextUtils.isEmpty(user.gender) && !TextUtils.equals(user.gender, "NA")) {
            String gender = User.Gender.parse(user.gender).desc();
            ProfileCompletionFragment.setGender(fragment, gender);
            fragment.genderInput.setText(gender);
        } else {
            fragment.genderInput.setText("");
            fragment.genderInput.setHint("请选择性别");
        }

        // The birthday string is stored and shown exactly as received, without the slash
        // formatting applied when a date is picked.
        if (!TextUtils.isEmpty(user.birthday)) {
            ProfileCompletionFragment.setBirthday(fragment, user.birthday);
            fragment.birthInput.setText(user.birthday);
        } else {
            fragment.birthInput.setText("");
            fragment.birthInput.setHint("请选择生日");
        }
    }
}
