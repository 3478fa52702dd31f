/*
 * Replaces its text with the same text drawn centered inside a filled or stroked rounded
 * rectangle. getSize measures the text with the span's own textPaint and stores the total in
 * mSize. draw reads mSize to build the rectangle, so the getSize call made during layout must come
 * first. The background is painted with the line's paint and the label with textPaint.
 */
package app.text.emoji.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class RoundRectTextSpan extends ReplacementSpan {

    public Paint textPaint;
    public Paint.Style paintStyle;
    public int backgroundColor;
    public int cornerRadius;
    public int mSize;
    public int paddingLeft;
    public int offsetX;
    public int offsetY;
    public int marginLeft;
    public int marginRight;

    public RoundRectTextSpan() {
        this.textPaint = new Paint();
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
        int top, int y, int bottom, Paint paint) {

        RectF rectF = computeBounds(x, y, paint);
        drawBackground(canvas, paint, rectF);
        drawLabel(canvas, text, start, end, rectF);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
        Paint.FontMetricsInt fontMetricsInt) {

        // Example: text 40 pixels wide, paddingLeft 6 and margins 4 and 4 give 54.
        mSize =
            (int) textPaint.measureText(text, start, end) + paddingLeft + marginLeft + marginRight;
        return mSize;
    }

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void setMargins(int left, int right) {
        marginLeft = left;
        marginRight = right;
    }

    public void setStyle(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
    }

    public void setTextColor(int textColor) {
        this.textPaint.setColor(textColor);
    }

    public void setBold(boolean bold) {
        this.textPaint.setFakeBoldText(bold);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setTextSize(int textSize) {
        this.textPaint.setTextSize(textSize);
    }

    private RectF computeBounds(float x, int y, Paint paint) {

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float strokeWidth = paint.getStrokeWidth();

        // The left edge sits half a pixel plus the stroke width past x, and the width is mSize -
        // paddingLeft. In the example above the box is 48 wide, covering the text and both
        // margins, and paddingLeft is left empty after it. offsetX moves the top edge down and
        // offsetY moves the bottom edge up.
        return new RectF(strokeWidth + 0.5f + x, y + fontMetricsInt.ascent + offsetX,
            strokeWidth + 0.5f + x + mSize - paddingLeft, y + fontMetricsInt.descent - offsetY);
    }

    private void drawBackground(Canvas canvas, Paint paint, RectF rectF) {

        // Color, anti-aliasing and, if set, style are written onto the paint passed to draw and
        // stay on it afterwards.
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        if (paintStyle != null) {
            paint.setStyle(paintStyle);
        }
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    private void drawLabel(Canvas canvas, CharSequence text, int start, int end, RectF rectF) {

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Horizontal centre of the rectangle; CENTER alignment centres the label on this x.
        float x = rectF.left + ((rectF.right - rectF.left) / 2);
        // Baseline that centers the glyphs vertically: the box's middle plus half the text height
        // minus descent. With top 0, bottom 40, ascent -28 and descent 8 it is 20 + 18 - 8 = 30.
        float y = ((rectF.bottom - (rectF.bottom - rectF.top) / 2)
            + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0f) - fontMetricsInt.descent;
        canvas.drawText(text.subSequence(start, end).toString(), x, y, textPaint);
    }
}
