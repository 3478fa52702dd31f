package com.kuaishou.athena.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.emoji.span.EmojiTextFilter;
import app.widget.text.watcher.EmojiTextViewWatcher;

/**
 * TextView that shows emoji and emotion codes ("[smile]") of its text as images. Its text is kept
 * editable so the codes can be replaced by spans after each change.
 */
public class KwaiEmojiTextView extends AppCompatTextView {

    public EmojiTextFilter emojiHelper;
    private boolean pendingInput;
    private boolean ready;
    private boolean finished;

    public KwaiEmojiTextView(Context context) {
        this(context, null);
    }

    public KwaiEmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public KwaiEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiHelper = new EmojiTextFilter(this);
        addTextChangedListener(new EmojiTextViewWatcher(this));
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }

    /** Converts the codes of the current text again (after emoji images arrived). */
    public void refresh() {
        if (emojiHelper != null) {
            emojiHelper.onTextChanged(getEditableText());
        }
    }

    public static boolean hasPendingInput(KwaiEmojiTextView view) {
        return view.pendingInput;
    }

    public static void setPendingInput(KwaiEmojiTextView view, boolean pendingInput) {
        view.pendingInput = pendingInput;
    }

    public static boolean isReady(KwaiEmojiTextView view) {
        return view.ready;
    }

    public static void setReady(KwaiEmojiTextView view, boolean ready) {
        view.ready = ready;
    }

    public static boolean isFinished(KwaiEmojiTextView view) {
        return view.finished;
    }
}
