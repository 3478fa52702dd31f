package com.kwai.emotion.core;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Display settings of emoji in text: the drawable shown while an emoji image is missing, and the
 * text range a span processor works on.
 */
public final class EmojiDisplay {

    /** Drawable resource shown for an emoji whose image is not available. */
    public static int defaultEmojiResId;

    private EmojiDisplay() {}

    /** The name inside an emoji code: "[smile]" gives "smile". */
    public static String trimName(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }
        int start = code.startsWith("[") ? 1 : 0;
        int end = code.endsWith("]") && code.length() > start ? code.length() - 1 : code.length();
        return code.substring(start, end);
    }

    /** A text and the range of it to scan for emoji codes. */
    public interface TextWidget {

        TextView getView();

        CharSequence getText();

        int getStrBegin();

        int getStrCount();
    }

    /** The text of a TextView, from {@code start} (inclusive) to {@code end} (exclusive). */
    public static class TextViewWidget implements TextWidget {

        private final TextView view;
        private final int start;
        private final int end;

        public TextViewWidget(TextView view, int start, int end) {
            this.view = view;
            this.start = start;
            this.end = end;
        }

        @Override
        public TextView getView() {
            return view;
        }

        @Override
        public CharSequence getText() {
            return view.getText();
        }

        @Override
        public int getStrBegin() {
            return start;
        }

        @Override
        public int getStrCount() {
            return end - start;
        }
    }
}
