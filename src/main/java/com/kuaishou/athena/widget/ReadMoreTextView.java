/*
 * Shows text either cut short with "... " and a clickable label, or in full with an optional
 * second label. setText keeps the raw text in text, and applyText hands computeTrimmedText's
 * result to the superclass, so every visible change goes through applyText. The cut falls either
 * after a character count or inside the last allowed line, whose character range
 * computeVisibleRange reads from the current Layout. Until that range is set, visibleLineEnd stays
 * 0 and line mode shows the text unchanged. The static methods give code outside the class access
 * to private steps and state.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import androidx.core.content.ContextCompat;

import app.ui.widget.ReadMoreGestureListener;
import app.ui.widget.ReadMoreLayoutListener;
import app.ui.widget.ReadMoreTouchListener;
import app.helper.StringUtils2;

public class ReadMoreTextView extends AppCompatTextView {
    public static final int TRIM_MODE_LINES = 0;
    public static final int TRIM_MODE_LENGTH = 1;
    public static final int DEFAULT_TRIM_LENGTH = 240;
    public static final int DEFAULT_TRIM_LINES = 2;
    public static final int INVALID_VALUE = -1;
    public static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;
    /**
     * Put between the cut text and the collapsed label, and counted in the width test that picks
     * the cut.
     */
    public static final String ELLIPSIS_TEXT = "... ";

    /**
     * While true, ToggleSpan clicks do nothing and a touch listener is installed in its place.
     */
    public boolean touchToggleEnabled;

    /**
     * True makes computeTrimmedText build the collapsed text and false the full text; it starts
     * true, and reset() sets it back to true.
     */
    public boolean expanded = true;
    /**
     * Rewritten on every computeTrimmedText pass; it is true only when that pass returned a built
     * collapsed or expanded form.
     */
    public boolean trimmed = false;
    /**
     * Raw text as last passed to setText; what is shown is always derived from it.
     */
    public CharSequence text;
    /**
     * Used only to measure candidate cuts; its size is synced to the view's text size before each
     * measuring loop.
     */
    public Paint textPaint = new Paint();

    public int trimLength;
    public CharSequence trimCollapsedText;
    public CharSequence trimExpandedText;

    public BufferType bufferType;
    public int trimLines;
    /**
     * One shared instance, so registerLayoutListener can remove it before adding it and never
     * registers it twice.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mListener = new ReadMoreLayoutListener(this);
    public int colorClickableText;
    public boolean showTrimExpandedText;
    /**
     * Character offsets of the last allowed line, filled by computeVisibleRange and clamped to the
     * text length in buildCollapsedText.
     */
    public int visibleLineStart;
    public int visibleLineEnd;
    public int trimMode;

    public GestureDetector gestureDetector = new GestureDetector(KwaiApp.theApp, new ReadMoreGestureListener(this));

    /**
     * A single span that applyToggleSpan moves onto whichever label is currently shown.
     */
    public ToggleSpan toggleSpan;

    private class ToggleSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Clicks toggle only while touch toggling is off; otherwise the touch listener
            // decides.
            if (! touchToggleEnabled) {
                expanded = ! expanded;
                applyText();
            }
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            // The color is set without calling super, so the default link color and underline of
            // ClickableSpan are not applied.
            drawState.setColor(colorClickableText);
        }
    }


    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's normal TextView styling.
        super(context, attrs, android.R.attr.textViewStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
        trimLength = array.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);
        int trimCollapsedTextId = array.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more_trim_collapsed_text);
        int trimExpandedTextId = array.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_more_trim_expanded_text);
        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);
        trimLines = array.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = array.getColor(R.styleable.ReadMoreTextView_colorClickableText,
                ContextCompat.getColor(context, R.color.read_more_clickable_text));
        showTrimExpandedText = array.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText,
                DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
        trimMode = array.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        array.recycle();

        // The span must exist before applyText, because building either form attaches it.
        toggleSpan = new ToggleSpan();
        registerLayoutListener();
        applyText();
    }

    public void setTouchToggleEnabled(boolean enabled) {
        touchToggleEnabled = enabled;
        if (touchToggleEnabled) {
            setOnTouchListener(new ReadMoreTouchListener(this));
        } else {
            setOnTouchListener(null);
        }
    }

    /**
     * Returns to the collapsed state and re-registers the layout listener; the text is not rebuilt
     * here.
     */
    public void reset() {
        expanded = true;
        registerLayoutListener();
    }

    public void setColorClickableText(int color) {
        colorClickableText = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only the raw text is stored; applyText passes the derived text to the superclass, so
        // getText() returns the displayed form.
        this.text = text;
        bufferType = type;

        applyText();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        // Stores the label only; the display changes on the next applyText.
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        applyText();
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    /**
     * 应用文字内容。
     */
    private void applyText() {
        super.setText(getDisplayableText(), bufferType);
        // The link movement method routes clicks to the ClickableSpan, and the transparent
        // highlight hides the tint shown on the tapped label.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);

        // Clears any scroll offset left over from earlier, longer text.
        scrollTo(0, 0);
    }

    /**
     * 构建折叠后的文字。
     */
    private CharSequence buildCollapsedText() {
        int endCut = text.length();
        // Walks back one character at a time from visibleLineEnd and keeps the first end where the
        // last line's slice does not end in a newline and slice, ellipsis and label together are
        // narrower than the view. Example: start 40 and end 80 try 80, 79, … and stop at the first
        // end that fits; everything before it, earlier lines included, is kept.
        if (trimMode == TRIM_MODE_LINES) {
            if (visibleLineEnd > text.length()) {
                visibleLineEnd = text.length();
            }
            endCut = visibleLineEnd;
            if (visibleLineStart > text.length()) {
                visibleLineStart = 0;
            }
            textPaint.setTextSize(getTextSize());
            for (; endCut > visibleLineStart; endCut--) {
                String textTrim = text.subSequence(visibleLineStart, endCut).toString();
                if (!textTrim.toString().endsWith("\n") && textPaint.measureText(StringUtils2.concat(textTrim, ELLIPSIS_TEXT)
                        + trimCollapsedText) < getMeasuredWidth())  {
                    break;
                }
            }
            // Covers a range where visibleLineEnd was already below visibleLineStart, so the loop
            // never ran.
            if (endCut < visibleLineStart) {endCut = visibleLineStart;};
        } else if (trimMode == TRIM_MODE_LENGTH) {
            // Keeps one character more than trimLength; with 240, a 300-character text keeps 241
            // characters before "... " and the label.
            endCut = trimLength + 1;
        }
        if (endCut > text.length()) {
            endCut = text.length();
        }
        // Copies the spans of the kept range, then appends the ellipsis and label.
        SpannableStringBuilder s = new SpannableStringBuilder(text, 0, endCut)
                .append(ELLIPSIS_TEXT)
                .append(trimCollapsedText);
        return applyToggleSpan(s, trimCollapsedText);
    }


    /**
     * 构建展开文字。
     */
    private CharSequence buildExpandedText() {
        // With the label turned off, the full text has nothing to click to collapse it again.
        if (showTrimExpandedText) {
            SpannableStringBuilder s = new SpannableStringBuilder(text, 0, text.length())
                    .append(trimExpandedText);
            return applyToggleSpan(s, trimExpandedText);
        }
        return text;
    }

    private CharSequence applyToggleSpan(SpannableStringBuilder ssb, CharSequence trimText) {
        // The span covers the last trimText.length() characters, so the builder must end with that
        // label.
        ssb.setSpan(toggleSpan,
                ssb.length() - trimText.length(),
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private CharSequence getDisplayableText() {
        return computeTrimmedText(text);
    }



    private void registerLayoutListener() {

        // Only line mode needs layout callbacks; trimMode is read as it stands now, so setTrimMode
        // alone neither adds nor removes the listener.
        if (trimMode == TRIM_MODE_LINES) {
            ViewTreeObserver obs = getViewTreeObserver();
            // The remove method took its current name in API 16; older devices use the earlier
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                obs.removeOnGlobalLayoutListener(mListener);
            } else {
                obs.removeGlobalOnLayoutListener(mListener);
            }
            obs.addOnGlobalLayoutListener(mListener);
        }
    }

    /**
     * 计算可见区域范围。
     */
    private void computeVisibleRange() {
        try {
            // trimLines 0 uses the first line's range. Any exception, including one from a null
            // layout in this branch, is printed and the previous range is kept.
            if (trimLines == 0) {
                visibleLineStart = getLayout().getLineStart(0);
                visibleLineEnd = getLayout().getLineEnd(0);
            } else if (getLayout() == null || trimLines <= 0 || getLayout().getLineCount() <= trimLines) {
                visibleLineStart = 0;
                visibleLineEnd = text.length();
            } else {
                // Example: trimLines 2 on a five-line layout takes the offsets of line index 1; a
                // layout with two lines or fewer gets the whole text.
                visibleLineStart = getLayout().getLineStart(trimLines - 1);
                visibleLineEnd = getLayout().getLineEnd(trimLines - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Static accessors to the view's state.
    public static void callComputeVisibleRange(ReadMoreTextView view) {
        view.computeVisibleRange();
    }

    public static void callApplyText(ReadMoreTextView view) {
        view.applyText();
    }

    public static boolean isTrimmed(ReadMoreTextView view) {
        return view.trimmed;
    }

    public static boolean isExpanded(ReadMoreTextView view) {
        return view.expanded;
    }

    public static GestureDetector getGestureDetector(ReadMoreTextView view) {
        return view.gestureDetector;
    }

    public static boolean isTouchToggleEnabled(ReadMoreTextView view) {
        return view.touchToggleEnabled;
    }

    public static int getColorClickableText(ReadMoreTextView view) {
        return view.colorClickableText;
    }

    public static boolean setExpanded(ReadMoreTextView view, boolean expanded) {
        // Only the flag changes and the argument is returned; no text is rebuilt.
        view.expanded = expanded;
        return expanded;
    }

    /**
     * 按给定的展开/关闭状态计算需要展示的文字。
     */
    private CharSequence computeTrimmedText(CharSequence text) {
        // Length mode: with trimLength 240, a 300-character text gives the collapsed form when
        // expanded is true and the full form when it is false; 240 characters or fewer falls
        // through to the plain text.
        if (trimMode == TRIM_MODE_LENGTH) {

            if (text != null && text.length() > trimLength) {
                trimmed = true;
                if (expanded) {
                    return buildCollapsedText();
                } else {
                    return buildExpandedText();
                }
            }
        } else if (trimMode == TRIM_MODE_LINES) {
            // Line mode waits for a measured range. With expanded true, a layout no longer than
            // trimLines falls through to the plain text, which also resets trimmed to false.
            if (text != null && visibleLineEnd > 0) {
                trimmed = true;
                if (! expanded) {
                    return buildExpandedText();
                } else if (getLayout() != null && getLayout().getLineCount() > trimLines) {
                    return buildCollapsedText();
                }

            }
        }
        trimmed = false;
        return text;
    }


}
