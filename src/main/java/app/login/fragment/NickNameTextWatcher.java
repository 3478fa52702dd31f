package app.login.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.kuaishou.athena.account.login.fragment.ProfileRegisterFragment;

import app.ui.widget.SimpleTextWatcher;

/**
 * Enables the confirm button of the profile page only while the nickname is not blank.
 */
public class NickNameTextWatcher extends SimpleTextWatcher {
    public final ProfileRegisterFragment fragment;

    public NickNameTextWatcher(ProfileRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.tvConfirm != null) {
            fragment.tvConfirm.setEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
