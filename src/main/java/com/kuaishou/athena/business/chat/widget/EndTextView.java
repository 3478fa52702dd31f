/*
 * Shows text cut off at a given number of lines and ends it with a clickable suffix link.
 * setTextWithSuffix stores the suffix, the line limit and the listener, sets the plain text, then
 * posts ellipsizeToMaxLines so the cut is made once a layout exists. The cut leaves room for the
 * suffix, which is measured with measureTextWidth, and the suffix click calls back through
 * ClickListener.
 */
package com.kuaishou.athena.business.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import app.text.emoji.span.ClickableLinkSpan;
import app.helper.StringUtils2;

public class EndTextView extends AppCompatTextView {

    public ClickListener mListener;

    /**
     * Below 1, ellipsizeToMaxLines does nothing, the same as an empty suffixText.
     */
    public int maxLines;
    public String suffixText;

    public EndTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    public EndTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
    }

    public EndTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cuts the text only when it has more lines than allowed, but appends the suffix in every
     * case. Any exception, such as a null layout, is swallowed.
     */
    private void ellipsizeToMaxLines() {
        if (StringUtils2.isEmpty(suffixText) ||
                maxLines < 1) {
            return;
        }

        try {
            if (getLineCount() > maxLines) {
                int measuredTextWidth = measureTextWidth(getPaint(), suffixText);
                // If the suffix would not fit after the last allowed line, removes as many
                // characters as the suffix has, then checks once more and removes one more.
                // Example: right edge 700 px plus a 60 px suffix is at least a 720 px width, so
                // the text is cut.
                if (getLayout().getLineRight(maxLines - 1) + measuredTextWidth >= getLayout().getWidth()) {
                    setText(getText()
                            .subSequence(0, getLayout().getLineEnd(maxLines - 1) - suffixText.length()));
                    if (getLayout().getLineRight(maxLines - 1) + measuredTextWidth >= getLayout().getWidth()) {
                        setText(getText()
                                .subSequence(0, getLayout().getLineEnd(maxLines - 1) - suffixText.length() - 1));
                    }
                } else {
                    setText(getText()
                            .subSequence(0, getLayout().getLineEnd(maxLines - 1)));
                }
                // A trailing newline would push the suffix onto a new line, so it is dropped.
                if (getText().toString().endsWith("\n") && getText().length() >= 1) {
                    setText(getText().subSequence(0, getText().length() - 1));
                }
            }
            SpannableString spannableString = new SpannableString(suffixText);
            ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan();
            clickableLinkSpan.setLinkColor(Color.parseColor("#576B95"));
            // The listener is read when clicked, so a null listener only makes the click do
            // nothing.
            clickableLinkSpan.setClickListener(() -> {
                if (mListener != null) {
                    mListener.onLinkClicked();
                }
            });
            spannableString.setSpan(clickableLinkSpan, 0, suffixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spannableString);
            // LinkMovementMethod is needed for ClickableSpan clicks to reach the span.
            setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // 容错处理
        }
    }

    /**
     * 内置结尾链接的显示
     *
     * @param suffixText 展示的文案
     * @param maxLines   最大展示的行数
     * @param listener   点击的回调
     */
    public void setTextWithSuffix(String text, String suffixText, int maxLines, ClickListener listener) {
        this.suffixText = suffixText;
        this.mListener = listener;
        this.maxLines = maxLines;

        super.setText(text);
        // Posted so that getLineCount and getLayout reflect the new text once layout has run.
        post(this::ellipsizeToMaxLines);
    }

    public interface ClickListener {
        void onLinkClicked();
    }

    /**
     * Adds up the width of each character. Each += truncates the running float sum to an int, so
     * widths 10.6 and 10.6 give 10, then 20.
     */
    public int measureTextWidth(Paint paint, String text) {
        float[] width = new float[text.length()];
        paint.getTextWidths(text, width);
        int textWidth = 0;
        for (float textSize : width) {
            textWidth += textSize;
        }
        return textWidth;
    }
}
