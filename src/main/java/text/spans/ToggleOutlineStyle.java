/*
 * Styles text either as an outline stroke or as a plain fill, chosen by a flag that starts in
 * outline mode. The enable and disable methods set the flag, and updateDrawState applies the
 * matching paint settings each time the text is drawn. Because the flag is only read at draw time,
 * toggling it shows up only after the text is drawn again.
 */
package text.spans;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Switches the paint between an outline stroke and the plain text fill.
 */
public class ToggleOutlineStyle extends CharacterStyle {

    public final int strokeColor;
    public final int mTextColor;
    public final int strokeWidth;
    public boolean outlined = true;


    public ToggleOutlineStyle(int textColor, int strokeColor, int strokeWidth) {
        super();
        mTextColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public void disableOutline() {
        outlined = false;
    }

    public boolean isOutlined() {
        return outlined;
    }

    public void enableOutline() {
        outlined = true;
    }


    @Override
    public void updateDrawState(TextPaint paint) {
        // Outline mode sets colour, round cap, stroke width and stroke style. Fill mode sets only
        // colour and style, leaving the cap and stroke width as they were.
        if (outlined) {
            // Draw out the border
            paint.setColor(strokeColor);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
        } else {
            // Fill the text
            paint.setColor(mTextColor);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
