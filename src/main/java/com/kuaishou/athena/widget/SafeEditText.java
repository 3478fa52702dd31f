/*
 * EditText that returns an empty Editable rather than null, prints and swallows any Throwable from
 * touch dispatch, and shrinks the hint's font so the hint fits the width. The hint string is
 * captured as plain text during construction, and each layout that changes size, or any layout
 * while a resize is still pending, runs adjustHintSize. That method asks AutoSizeTextHelper for a
 * text size and sets the hint again with an absolute size span. Because the plain copy in hintText
 * is always the source, repeated adjustments never stack spans.
 */
package com.kuaishou.athena.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.kuaishou.athena.R;

import androidx.annotation.NonNull;

import app.ui.widget.AutoSizeTextHelper;

@SuppressLint("AppCompatCustomView")
public class SafeEditText extends EditText {

    public boolean allowAutoAdjustHintSize = true;
    public AutoSizeTextHelper hintMeasurer;
    public String hintText = "";
    /**
     * Starts true so the first layout resizes the hint even when the bounds report no change;
     * cleared only after a real adjustment.
     */
    public boolean hintSizeDirty = true;

    public SafeEditText(Context context) {
        super(context);
        readAttributes(context, null);
        saveOriginalHint();
    }

    public SafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        saveOriginalHint();
    }

    public SafeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        saveOriginalHint();
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.SafeEditText);
        allowAutoAdjustHintSize = typedArray.getBoolean(R.styleable.SafeEditText_allowAutoAdjustHintSize, true);
        typedArray.recycle();
    }

    private void saveOriginalHint() {
        // Taken only at construction; later hints must go through setHintText to be resized.
        if (getHint() != null) {
            hintText = getHint().toString();
        }
    }

    @Override
    public Editable getText() {
        Editable editable = super.getText();
        if (editable == null) {
            // The empty builder is not attached to the view, so editing it does not change the
            // field.
            editable = new SpannableStringBuilder("");
        }
        return editable;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Reports the event as not handled.
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (isAllowAutoAdjustHintSize() && !TextUtils.isEmpty(hintText) && (changed || hintSizeDirty)) {
            // Compound padding includes any drawables, so the hint is fitted to the text area
            // alone.
            int availableWidth = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int availableHeight = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            adjustHintSize(availableWidth, availableHeight);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void adjustHintSize(int availableWidth, int availableHeight) {
        if (hintMeasurer == null) {
            hintMeasurer = new AutoSizeTextHelper();
        }
        // With no hint or a zero size nothing changes and hintSizeDirty stays as it was, so a
        // pending resize is retried on a later layout.
        if (!TextUtils.isEmpty(hintText) && availableHeight > 0 && availableWidth > 0) {
            float size = hintMeasurer.findFittingTextSize(getPaint(), availableWidth, hintText);
            SpannableString s = new SpannableString(hintText);
            // false means the size is in pixels; the fitted float size is truncated to int.
            s.setSpan(new AbsoluteSizeSpan((int) size, false), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setHint(new SpannedString(s));
            hintSizeDirty = false;
        }
    }

    public boolean isAllowAutoAdjustHintSize() {
        return allowAutoAdjustHintSize;
    }

    public void setAllowAutoAdjustHintSize(boolean allowAutoAdjustHintSize) {
        this.allowAutoAdjustHintSize = allowAutoAdjustHintSize;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        adjustHintSize(getWidth(), getHeight());
    }
}
