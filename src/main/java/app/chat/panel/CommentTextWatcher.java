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
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The send button is enabled only when the text is non-blank after trimming, so
     * whitespace-only input cannot be sent.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str = null;
        if (charSequence != null) {
            str = charSequence.toString().trim();
        }
        if (panel.sendButton == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            panel.sendButton.setEnabled(true);
        } else {
            panel.sendButton.setEnabled(false);
        }
    }
}
