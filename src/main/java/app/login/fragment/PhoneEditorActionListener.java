/*
 * Turns the keyboard's send action on the phone field into a click on the fragment's send button,
 * but only while that button is enabled.
 */
package app.login.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

public class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneLoginFragment fragment;


    public PhoneEditorActionListener(PhoneLoginFragment phoneLoginFragment) {
        fragment = phoneLoginFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND && fragment.send.isEnabled()) {
            fragment.send.performClick();
            // Returning true consumes the action; other actions, or a disabled button, fall
            // through to default handling.
            return true;
        }
        return false;
    }
}
