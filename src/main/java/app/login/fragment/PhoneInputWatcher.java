/*
 * Keeps the phone login screen in step with the number field on each edit. It toggles the clear
 * button and the hint, stores the current text on the fragment, and enables send only at exactly
 * 11 characters.
 */
package app.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

import app.ui.widget.SimpleTextWatcher;

public class PhoneInputWatcher extends SimpleTextWatcher {
    public final PhoneLoginFragment fragment;

    public PhoneInputWatcher(PhoneLoginFragment phoneLoginFragment) {
        fragment = phoneLoginFragment;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.removePhone.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
        PhoneLoginFragment.setPhone(fragment, fragment.phoneInput.getText().toString());

        fragment.send.setEnabled(s != null && s.length() == 11);
        // At exactly 11 characters the field also fires IME_ACTION_NEXT; at 10 or 12, send stays
        // disabled and nothing fires.
        if (s != null && s.length() == 11) {
            fragment.phoneInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        }

        fragment.phoneHint.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.INVISIBLE);

    }
}
