/*
 * Keeps the send button enabled only while the input holds text other than whitespace, and
 * re-checks on every text change. The before and after callbacks do nothing.
 */
package app.chat.panel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class CommentTextWatcher implements TextWatcher {

    public final ChatInputPanel panel;

    public CommentTextWatcher(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence leaves this null, which TextUtils.isEmpty treats as empty, so the button
        // is disabled. Input such as "   " trims to "" and disables it as well.
        String trimmedText = null;
        if (charSequence != null) {
            trimmedText = charSequence.toString().trim();
        }
        if (panel.sendButton == null) {
            return;
        }
        if (!TextUtils.isEmpty(trimmedText)) {
            panel.sendButton.setEnabled(true);
        } else {
            panel.sendButton.setEnabled(false);
        }
    }
}
