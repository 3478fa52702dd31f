/*
 * Lets the keyboard's done action trigger the phone login next button.
 */
package app.login.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

public class PhoneNextListener implements TextView.OnEditorActionListener {

    public final PhoneLoginFragment fragment;

    public PhoneNextListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true to consume the action only when the button is enabled and clicked.
        // Otherwise false leaves the default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.nextBtn.isEnabled()) {
            fragment.nextBtn.performClick();
            return true;
        }
        return false;
    }
}
