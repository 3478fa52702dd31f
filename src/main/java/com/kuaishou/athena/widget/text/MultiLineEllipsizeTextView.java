package com.kuaishou.athena.widget.text;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that, when its text runs past the last allowed line, cuts the text and puts an
 * ellipsis before the last {@code tailLength} characters, so a tail such as a time stays visible.
 */
public class MultiLineEllipsizeTextView extends AppCompatTextView {
    public CharSequence ellipsis = "...";
    public int tailLength;
    public CharSequence fullText;
    public int maxLinesSet;
    public boolean settingText;

    public MultiLineEllipsizeTextView(Context context) {
        super(context);
    }

    public MultiLineEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The ellipsis and how many characters at the end of the text stay after it. */
    public void setEllipsizeText(CharSequence ellipsis, int tailLength) {
        this.ellipsis = ellipsis;
        this.tailLength = Math.max(0, tailLength);
        requestLayout();
    }

    public void setEllipsis(CharSequence ellipsis, int tailLength) {
        setEllipsizeText(ellipsis, tailLength);
    }

    @Override
    public void setMaxLines(int maxLines) {
        maxLinesSet = maxLines;
        super.setMaxLines(maxLines);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingText) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (fullText == null || layout == null || maxLinesSet <= 0 || layout.getLineCount() <= maxLinesSet) {
            return;
        }
        CharSequence text = fullText;
        int tail = Math.min(tailLength, text.length());
        CharSequence tailText = text.subSequence(text.length() - tail, text.length());
        int end = layout.getLineVisibleEnd(maxLinesSet - 1);
        String fitted = null;
        // Shorten the head until head + ellipsis + tail fits in the allowed lines.
        for (int cut = Math.min(end, text.length() - tail); cut >= 0; cut--) {
            String candidate = text.subSequence(0, cut) + ellipsis.toString() + tailText;
            if (getPaint().measureText(candidate) <= (float) (layout.getWidth()) * maxLinesSet * 0.95f
                    || cut == 0) {
                fitted = candidate;
                break;
            }
        }
        if (fitted != null && !fitted.contentEquals(getText())) {
            settingText = true;
            super.setText(fitted, BufferType.NORMAL);
            settingText = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
