/*
 * Keeps the captcha token, the next button and the SMS hint in step with the SMS code input.
 */
package app.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

import app.ui.widget.SimpleTextWatcher;

public class SmsTextWatcher extends SimpleTextWatcher {

    public final PhoneLoginFragment fragment;

    public int lastCount = 0;

    public SmsTextWatcher(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastCount = count;

        PhoneLoginFragment.setCaptchaToken(fragment, fragment.smsInput.getText().toString());
        // Next is enabled only for an 11-character phone field and a 4-character code. A
        // 3-character code or a 10-character phone keeps it off.
        fragment.nextBtn.setEnabled(fragment.phoneInput.getText().length() == 11 && s != null && s.length() == 4);
        fragment.smsHint.setVisibility(!TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }
}
