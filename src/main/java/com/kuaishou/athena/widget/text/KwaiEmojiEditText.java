package com.kuaishou.athena.widget.text;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.text.emoji.span.EmojiTextFilter;
import app.widget.text.watcher.EditTextWatcher;

/**
 * Input field that shows emoji and emotion codes ("[smile]") it contains as images.
 */
public class KwaiEmojiEditText extends AppCompatEditText {

    public EmojiTextFilter emojiHelper;

    public KwaiEmojiEditText(Context context) {
        this(context, null);
    }

    public KwaiEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public KwaiEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiHelper = new EmojiTextFilter(this);
        addTextChangedListener(new EditTextWatcher(this));
    }

    /** Inserts the text at the cursor, replacing the selection. */
    public void insertText(String text) {
        Editable editable = getText();
        if (editable == null || text == null) {
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, text);
    }

    /** Converts the codes of the current text again (after emoji images arrived). */
    public void refreshEmotions() {
        if (emojiHelper != null) {
            emojiHelper.onTextChanged(getText());
        }
    }
}
