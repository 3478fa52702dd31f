/*
 * Opens the soft keyboard for the edit text on the first global layout in which it has a non-zero
 * height, then unregisters itself so this happens only once.
 */
package app.picker;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.client.core.feature.common.ui.input.InputMethodHelper;

public class ShowKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ItemPickerFragment fragment;
    public final EditText editText;

    public ShowKeyboardListener(ItemPickerFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        if (editText.getHeight() > 0) {
            InputMethodHelper.showKeyboard(editText);
            editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
