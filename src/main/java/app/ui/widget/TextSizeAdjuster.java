/*
 * Shrinks or restores a TextView's font size so its text fits the space left after compound
 * padding. It uses a fitting helper bounded by a configured minimum and the view's initial size.
 * The owning view forwards its layout, size-change and text-change callbacks here. Size and text
 * changes set a pending flag, and the next layout with auto sizing on recomputes the size and
 * clears it.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.kuaishou.athena.R;

import app.ViewUtils;

public class TextSizeAdjuster {
    public AutoSizeTextHelper autoSizer;
    public TextView mTarget;
    public boolean needsRelayout = false;
    public float originalTextSize;
    public boolean autoSizeEnabled;
    public int maxWidth;
    public int maxHeight;
    public float lineMultiplier = 1.f;
    public float lineSpacingExtra = 0.f;
    public final boolean fitBothDimensions;

    public TextSizeAdjuster(TextView target, Context context, AttributeSet attrs) {
        autoSizer = new AutoSizeTextHelper();
        this.mTarget = target;
        originalTextSize = target.getTextSize();

        // Styleable indices: 2 enables auto sizing, 1 fits height as well as width, and 0 is the
        // minimum size, defaulting to 10 dp; the view's starting size is the maximum.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
        autoSizeEnabled = typedArray.getBoolean(2, false);
        fitBothDimensions = typedArray.getBoolean(1, false);
        float minTextSize = typedArray.getDimensionPixelSize(0, ViewUtils.dip2px(context, 10));
        autoSizer.setMinTextSize(minTextSize);
        autoSizer.setMaxTextSize(originalTextSize);
        typedArray.recycle();
    }

    private void setTextSizeRaw(float size) {
        mTarget.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Setting a size requests layout; because autoSize clears needsRelayout, the resulting
        // layout pass does not resize again unless the bounds changed.
        mTarget.requestLayout();
    }

    public void autoSize(int width, int height) {
        final CharSequence text = mTarget.getText();
        // Empty text, a non-positive area or a zero starting size skip sizing and leave
        // needsRelayout as it was.
        if (text == null || text.length() == 0) {
            return;
        }
        if (height <= 0 || width <= 0) {
            return;
        }
        if (originalTextSize == 0) {
            return;
        }

        // Fit the text to the available width, or to both width and height when configured
        float size;
        if (fitBothDimensions) {
            size = autoSizer.findFittingTextSizeByHeight(mTarget.getPaint(), width, height, text);
        } else {
            size = autoSizer.findFittingTextSize(mTarget.getPaint(), width, text);
        }

        setTextSizeRaw(size);
        needsRelayout = false;
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (autoSizeEnabled && (changed || needsRelayout)) {
            // For example, a 500 px wide layout with maxWidth 400 and 20 px of compound padding on
            // each side sizes text for 360 px; maxWidth 0 means no cap.
            int targetWidth = right - left;
            if (maxWidth > 0) {
                targetWidth = Math.min(targetWidth, maxWidth);
            }

            int targetHeight = bottom - top;
            autoSize(targetWidth - mTarget.getCompoundPaddingLeft() - mTarget.getCompoundPaddingRight(), targetHeight - mTarget.getCompoundPaddingBottom() - mTarget.getCompoundPaddingTop());
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // The flag is set even with auto sizing off, so turning it on later resizes on the
            // next layout.
            needsRelayout = true;
            if (autoSizeEnabled) {
                autoSize(w - mTarget.getCompoundPaddingLeft() - mTarget.getCompoundPaddingRight(), h - mTarget.getCompoundPaddingTop() - mTarget.getCompoundPaddingBottom());
            }
        }
    }

    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsRelayout = true;
        mTarget.requestLayout();
    }

    public void setLineSpacing(float add, float mult) {
        lineMultiplier = mult;
        lineSpacingExtra = add;
        autoSizer.setSpacingMultiplier(lineMultiplier).setSpacingAdd(lineSpacingExtra);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTextSizeAdjustable(boolean enabled) {
        this.autoSizeEnabled = enabled;
    }

    public boolean isAutoSizeEnabled() {
        return autoSizeEnabled;
    }

    public void resetTextSize() {
        if (autoSizeEnabled) {
            // Restores the starting size only when auto sizing is on, and marks the next layout to
            // fit again.
            mTarget.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            needsRelayout = true;
        }
    }
}
