/*
 * A numeric input that draws its own row of digit slots, each an underline with at most one
 * character centered above it. init fixes the cursor, single-line mode, transparent background,
 * number input type and a length filter, and the overridden setters for filters, input type and
 * cursor visibility ignore later calls so those settings stay. The slot count ems limits how many
 * characters the filter admits and how many slots are measured and drawn. onMeasure fills
 * fontMetrics and may enlarge boxSize, and onDraw reads both. Every selection request moves the
 * caret to the end of the text.
 */
package com.kuaishou.athena.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class SmsInputView extends EditText {

    /**
     * Number of slots, 6 by default, and also the maximum text length that MaxLengthFilter allows.
     */
    public int ems = 6;
    public int lineColor = 0xffe2e2e2;
    public Paint linePaint;
    public int radius = 12;
    public RectF rect = new RectF();
    /**
     * Set to 40dp in init; onMeasure may raise it to fit the font, and onDraw caps each slot at
     * this size.
     */
    public int boxSize;
    /**
     * Filled in onMeasure; onDraw centers text with it, so correct drawing relies on a measure
     * pass having run first.
     */
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    @Override
    public void setFilters(InputFilter[] filters) {
        //always keep the MaxLengthFilter set in init
    }

    @Override
    public void setInputType(int type) {
        //not change
    }

    /**
     * init reaches the real setting through super.setCursorVisible, which this no-op cannot block.
     */
    @Override
    public void setCursorVisible(boolean visible) {
        //always invisible
    }

    public SmsInputView(Context context) {
        super(context);
        init(context);
    }

    public SmsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmsInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Uses super calls for cursor, input type and filters because this class's overrides of those
     * setters do nothing.
     */
    private void init(Context context) {
        // Goes through the override so that ems is stored along with the maximum width.
        setMaxEms(ems);
        super.setCursorVisible(false);
        super.setSingleLine(true);
        super.setBackgroundColor(0x00000000);
        super.setInputType(InputType.TYPE_CLASS_NUMBER);
        // For example, density 3 gives a 120px slot.
        boxSize = (int) (40.0f * context.getResources().getDisplayMetrics().density);
        radius = (int) (4.0f * context.getResources().getDisplayMetrics().density);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
        // About half a dp, rounded: at density 3 this is (int)(0.5 + 1.5) = 2px.
        linePaint.setStrokeWidth((int) (0.5f + context.getResources().getDisplayMetrics().density * 0.5f));
        // Center alignment lets onDraw pass each slot's center x straight to drawText.
        getPaint().setTextAlign(Paint.Align.CENTER);
        super.setFilters(new InputFilter[]{
                new MaxLengthFilter()
        });
    }

    /**
     * Recolors the underlines instead of the view background, which stays transparent from init;
     * it repaints only when the color changes.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (lineColor != color) {
            lineColor = color;
            linePaint.setColor(color);
            invalidate();
        }
    }

    @Override
    public void setMaxEms(int maxems) {
        super.setMaxEms(maxems);
        ems = maxems;
    }

    /**
     * Trims each insertion so that the total length never exceeds ems.
     */
    public class MaxLengthFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left after the replaced range dend-dstart is removed; with ems 6, dest "1234"
            // and a pasted "5678", keep is 2 and "56" is returned.
            int keep = getEms(SmsInputView.this) - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                keep += start;
                // If the cut would end on a high surrogate, that char is dropped so a surrogate
                // pair is never split; if nothing is left, the insert is rejected.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The slot side is the smallest of the view height, the width per slot and boxSize.
        int boxSize = Math.min(getHeight(), Math.min(getWidth() / getEms(this), this.boxSize));
        int x;
        int offsetX;
        if (getEms(this) > 1) {
            x = boxSize / 2;
            // Spreads the leftover width over ems-1 gaps so the outer slots touch both edges: with
            // width 600, slot 80 and 6 slots, the step is (600-480)/5+80 = 104, giving centers 40
            // to 560.
            offsetX = (getWidth() - boxSize * getEms(this)) / (getEms(this) - 1) + boxSize;
        } else {
            // A single slot is centered horizontally.
            x = getWidth() / 2;
            offsetX = 0;
        }
        int top = getHeight() / 2 - boxSize / 2;
        int bottom = getHeight() / 2 + boxSize / 2;
        int halfBox = boxSize / 2;
        CharSequence text = getText();
        TextPaint textPaint = getPaint();
        float lineWidth = linePaint.getStrokeWidth();
        // Baseline placed so the font's top-to-bottom box is centered vertically.
        float textY = getHeight() / 2 - (fontMetrics.top + fontMetrics.bottom) / 2;
        for (int i = 0; i < getEms(this); i++) {
            rect.set(x - halfBox, top, x + halfBox, bottom);
            // The underline sits lineWidth above the slot bottom so the stroke is not clipped.
            canvas.drawLine(rect.left, rect.bottom - lineWidth, rect.right, rect.bottom - lineWidth, linePaint);
            // Character i goes in slot i; slots past the text length show only their line.
            if (text != null && i < text.length()) {
                canvas.drawText(text, i, i + 1, x, textY, textPaint);
            }
            x += offsetX;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint().getFontMetrics(fontMetrics);
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Height is at least 1.2× the font height: a 50px font gives 60, so a 120px boxSize stays;
        // boxSize is overwritten, so it can only grow.
        int targetHeight = (int) Math.max(boxSize, textHeight * 1.2f);
        boxSize = targetHeight;
        setMeasuredDimension(resolveSize(getEms(this) * boxSize, widthMeasureSpec), resolveSize(boxSize, heightMeasureSpec));
    }

    /**
     * Every selection request is turned into a caret at the end, so edits can only append or
     * delete at the end.
     */
    @Override
    public void setSelection(int start, int stop) {
        setSelection(getText().length());
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(getText().length());
    }

    public static int getEms(SmsInputView smsInputView) {
        return smsInputView.ems;
    }
}
