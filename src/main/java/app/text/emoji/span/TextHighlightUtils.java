/*
 * Colors slices of a popup text block and shows the result in a TextView, called through the
 * shared Companion instance.
 */
package app.text.emoji.span;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.CollectionUtils;
import app.operate.popup.PopupData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 高亮文字
 *
 */
public final class TextHighlightUtils
{
    public static final class HighlightCompanion {
        public HighlightCompanion() {}
        
        public final void applyHighlight(@NonNull TextView textView,
                @Nullable PopupData.TextBlock textBlock) {

            // With no block, no text or no slices the view is left untouched.
            if ((textBlock == null) || (textBlock.text == null) || CollectionUtils.isEmpty(
                    textBlock.highlightSlices)) {
                return;
            }
            SpannableStringBuilder spannedText = new SpannableStringBuilder(
                    textBlock.text);
            for (PopupData.TextHighlight highlight : textBlock.highlightSlices) {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        Color.parseColor(highlight.color));
                // A slice covers start to start + length, for example start 6 and length 5 colors
                // "world" in "Hello world"; a range outside the text makes setSpan throw.
                spannedText.setSpan(colorSpan, highlight.start,
                        highlight.start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The view's text is set again after each slice, and the final call shows every
                // slice.
                textView.setText(spannedText);
            }
        }
    }
    
    public static final HighlightCompanion Companion = new HighlightCompanion();
}
