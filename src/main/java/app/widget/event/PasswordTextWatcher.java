/*
 * Watches the password field inside SettingPasswordEdit. Before each edit it moves the caret to
 * the end. After each edit it refreshes the password views and, if a finish listener is set,
 * reports the trimmed text to it. onFinish is called at exactly the configured length, and
 * onTextChanged is called at any other length.
 */
package app.widget.event;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.velbeno.drabelia.widget.SettingPasswordEdit;

public class PasswordTextWatcher implements TextWatcher {
    public final SettingPasswordEdit settingPasswordEdit;

    public PasswordTextWatcher(SettingPasswordEdit settingPasswordEdit) {
        this.settingPasswordEdit = settingPasswordEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Editable text = settingPasswordEdit.getEditText().getText();
        // The selection is collapsed to the index just past the last character.
        Selection.setSelection(text, text.length());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The views are refreshed before any listener runs, so the display is already current when
        // the callbacks fire.
        settingPasswordEdit.updatePasswordViews(editable);
        // This is a test for equality only. A text longer than the set length, for example after a
        // paste, goes to onTextChanged and not to onFinish.
        if (editable.length() == SettingPasswordEdit.passwordLengthOf(settingPasswordEdit)) {
            if (SettingPasswordEdit.finishListenerOf(settingPasswordEdit) != null) {
                SettingPasswordEdit.finishListenerOf(settingPasswordEdit).onFinish(editable.toString().trim());
            }
        } else if (SettingPasswordEdit.finishListenerOf(settingPasswordEdit) != null) {
            SettingPasswordEdit.finishListenerOf(settingPasswordEdit).onTextChanged(editable.toString().trim());
        }
    }
}
