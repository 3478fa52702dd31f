/*
 * Focuses the profile fragment's edit text and toggles the soft keyboard, doing nothing once the
 * fragment has no activity.
 */
package app.login.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;

public class ShowEditRunnable implements Runnable {

    public final ProfileCompletionFragment fragment;

    public ShowEditRunnable(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so the result depends on whether the
        // keyboard is already showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
