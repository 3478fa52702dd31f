/*
 * Picks a text size that fits a width, or a width and height, by starting from a maximum and
 * stepping down 1 unit at a time until the text fits or minTextSize is reached. Each measurement
 * runs on a copy of the caller's TextPaint, so the caller's text size is left unchanged.
 */
package app.ui.widget;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class AutoSizeTextHelper {

    /**
     * 最大字号，不大于0时取画笔当前字号
     */
    public float maxTextSize = -1f;

    /**
     * 最小大小
     */
    public float minTextSize = 10;

    /**
     * 与下面函数换行有关。1是标准间距,1.2就是1.2倍行高的间距　,即可以让多行文字两两之间隔点空
     */
    public float spacingMultiplier = 1;

    /**
     * 两行之间的间距,单位是像素
     */
    public float spacingAdd = 0;

    /**
     * Values of 0 or less mean each search starts at the paint's current size.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public AutoSizeTextHelper setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        return this;
    }

    public AutoSizeTextHelper setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        return this;
    }

    public AutoSizeTextHelper setSpacingAdd(float spacingAdd) {
        this.spacingAdd = spacingAdd;
        return this;
    }

    public AutoSizeTextHelper setSpacingMultiplier(float spacingMultiplier) {
        this.spacingMultiplier = spacingMultiplier;
        return this;
    }

    /**
     * 根据宽度算出文本所占字宽
     */
    private float measureWidth(CharSequence source, TextPaint paint, float textSize) {
        // Changes the size of the paint passed in, which is why the public methods pass a copy.
        paint.setTextSize(textSize);
        return Layout.getDesiredWidth(source, paint);
    }

    /**
     * 根据宽度算出适合设置的文字大小
     */
    public float findFittingTextSize(TextPaint paint, int w, CharSequence source) {
        // A width of 0 or less means the view is not measured yet, so the paint's current size is
        // returned without any search.
        if (w <= 0) {
            return paint.getTextSize();
        }
        // Copying keeps the setTextSize calls in the measurement away from the caller's paint.
        paint = new TextPaint(paint);
        float textSize = maxTextSize > 0 ? maxTextSize : paint.getTextSize();
        float measureWidth = measureWidth(source, paint, textSize);
        // For example, with max 20 and min 10 it tries 19, 18 and so on until one fits. A start of
        // 10.5 drops to 10 and then stops. If the start is already at or below minTextSize, the
        // loop ends at once and returns the start size even though it overflows.
        while (measureWidth > w) {
            if (textSize > minTextSize) {
                textSize = Math.max(textSize - 1, minTextSize);
            } else {
                break;
            }
            measureWidth = measureWidth(source, paint, textSize);
        }
        return textSize;
    }

    /**
     * 根据高度算出文本所占字高
     */
    private int measureHeight(CharSequence s, TextPaint paint, int textWidth, float textSize) {
        paint.setTextSize(textSize);
        // The text wraps at textWidth using the spacing fields, with font padding included. The
        // height therefore covers every wrapped line, not one line.
        StaticLayout layout = new StaticLayout(s, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, true);
        return layout.getHeight();
    }

    /**
     * 根据高度算出适合设置的文字大小
     */
    public float findFittingTextSizeByHeight(TextPaint paint, int w, int h, CharSequence source) {
        // Only the width is checked here. With h at 0 or less, any positive layout height keeps
        // the loop shrinking until minTextSize.
        if (w <= 0) {
            return paint.getTextSize();
        }
        paint = new TextPaint(paint);
        float textSize = maxTextSize > 0 ? maxTextSize : paint.getTextSize();
        int measureHeight = measureHeight(source, paint, w, textSize);

        // Same step-down as the width search, but each step rebuilds the layout to measure the
        // wrapped height.
        while (measureHeight > h) {
            if (textSize > minTextSize) {
                textSize = Math.max(textSize - 1, minTextSize);
            } else {
                break;
            }
            measureHeight = measureHeight(source, paint, w, textSize);
        }
        return textSize;
    }
}
