/*
 * Shrinks a TextView's text size so the text fits the area inside its compound padding, handing
 * the search to TextSizeCalculator. Size and text changes set needsLayout, and text changes also
 * request a layout. The next onLayout with sizing enabled then measures the space and applies the
 * largest size between the minimum and the size the view had at construction. Without
 * adjustByHeight, the text is fitted by width on a single line. With it, the text wraps at the
 * available width and is fitted by height.
 */
package app.widget.event;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.velbeno.widget.R;

import app.ViewUtils;

public class TextSizeAdjuster {
    public TextSizeCalculator calculator;

    public final boolean adjustByHeight;
    public float lineSpacingExtra;
    public float lineSpacingMultiplier;
    public int maxHeight;
    public int maxWidth;
    public TextView mTarget;
    public boolean needsLayout = false;
    public float originalTextSize;
    public boolean textSizeAdjustable;

    public TextSizeAdjuster(TextView textView, Context context, AttributeSet attributeSet) {
        this.mTarget = textView;
        // The size captured here is the upper bound of every search and the value resetTextSize
        // restores.
        this.originalTextSize = textView.getTextSize();
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.calculator = new TextSizeCalculator();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AutoSizeText);
        this.textSizeAdjustable = obtainStyledAttributes.getBoolean(R.styleable.AutoSizeText_textSizeAdjustable, false);
        this.adjustByHeight = obtainStyledAttributes.getBoolean(R.styleable.AutoSizeText_adjustByHeight, false);
        // The minimum comes from the attribute, with ViewUtils.dip2px(context, 10) as the
        // fallback.
        this.calculator.setMinTextSize(obtainStyledAttributes.getDimensionPixelSize(R.styleable.AutoSizeText_minTextSize, ViewUtils.dip2px(context, 10.0f)));
        this.calculator.setMaxTextSize(this.originalTextSize);
        // The TypedArray must be recycled once all attributes have been read.
        obtainStyledAttributes.recycle();
    }

    private void applyTextSize(float size) {
        this.mTarget.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // This only re-syncs the calculator's spacing values with the stored ones, and the
        // TextView's own line spacing is left as is.
        setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
    }

    public void autoSizeText(int width, int height) {
        CharSequence text = this.mTarget.getText();
        // Empty text, no room, or an original size of 0 leave the size and needsLayout unchanged,
        // so a later layout tries again.
        if (text != null && text.length() != 0 && height > 0 && width > 0 && this.originalTextSize != 0.0f) {
            applyTextSize(this.adjustByHeight ? this.calculator.findMaxFittingTextSize(this.mTarget.getPaint(), width, height, text) : this.calculator.findMaxFittingTextSize(this.mTarget.getPaint(), width, text));
            this.needsLayout = false;
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs only when the frame changed or an earlier size or text change set needsLayout.
        if (this.textSizeAdjustable && (changed || this.needsLayout)) {
            int width = this.maxWidth;
            // A maxWidth of 0 or less means no cap. For example, a frame 500 wide with maxWidth
            // 300 gives 300.
            if (width <= 0) {
                width = right - left;
            } else {
                width = Math.min(right - left, width);
            }
            // This holds the width minus the left compound padding, and availableWidth subtracts
            // the right padding too. For example, 300 with paddings of 20 and 30 gives 250.
            int compoundPaddingLeft = width - this.mTarget.getCompoundPaddingLeft();
            int compoundPaddingRight = this.mTarget.getCompoundPaddingRight();
            // The height minus the bottom padding; availableHeight then subtracts the top padding.
            int compoundPaddingBottom = (bottom - top) - this.mTarget.getCompoundPaddingBottom();
            int compoundPaddingTop = this.mTarget.getCompoundPaddingTop();
            int availableWidth = compoundPaddingLeft - compoundPaddingRight;
            int availableHeight = compoundPaddingBottom - compoundPaddingTop;
            autoSizeText(availableWidth, availableHeight);
        }
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Dimensions that did not change cause no work.
        if (width != oldWidth || height != oldHeight) {
            this.needsLayout = true;
            if (this.textSizeAdjustable) {
                // When sizing is enabled the text is fitted at once, and a successful fit clears
                // needsLayout again.
                autoSizeText((width - this.mTarget.getCompoundPaddingLeft()) - this.mTarget.getCompoundPaddingRight(), (height - this.mTarget.getCompoundPaddingTop()) - this.mTarget.getCompoundPaddingBottom());
            }
        }
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The requested layout may report changed as false when the bounds stay the same, so this
        // flag is what makes onLayout fit the text again.
        this.needsLayout = true;
        this.mTarget.requestLayout();
    }

    public void setLineSpacing(float extra, float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        this.lineSpacingExtra = extra;
        // The calculator's setters return the calculator, which allows the chained call.
        this.calculator.setLineSpacingMultiplier(this.lineSpacingMultiplier).setLineSpacingExtra(this.lineSpacingExtra);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTextSizeAdjustable(boolean textSizeAdjustable) {
        this.textSizeAdjustable = textSizeAdjustable;
    }

    public boolean isTextSizeAdjustable() {
        return this.textSizeAdjustable;
    }

    public void resetTextSize() {
        // The size is restored only while sizing is enabled, and the next layout is flagged so the
        // text is fitted again.
        if (this.textSizeAdjustable) {
            this.mTarget.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
            this.needsLayout = true;
        }
    }
}
