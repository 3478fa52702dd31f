/*
 * Image span for one emoji that reserves extra width beside the image and keeps its code, which
 * EmojiTextFilter compares to skip matches already converted.
 */
package app.text.emoji.span;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.lib.text.span.image.AlignedImageSpan;

public class PaddedEmojiSpan extends AlignedImageSpan {

    public int padding;

    public String emojiCode;

    public PaddedEmojiSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public PaddedEmojiSpan(Drawable drawable, int verticalAlignment, String emojiCode) {
        super(drawable, verticalAlignment);
        this.emojiCode = emojiCode;
    }

    public PaddedEmojiSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // super still runs so it can fill fm. The width becomes the drawable's bounds width plus
        // padding, for example 16 + 1 = 17 pixels, and falls back to super's size when there is no
        // drawable.
        int size = super.getSize(paint, text, start, end, fm);
        return getDrawable() != null ? getDrawable().getBounds().width() + padding : size;
    }

    public PaddedEmojiSpan setPadding(int padding) {
        this.padding = padding;
        return this;
    }
}
