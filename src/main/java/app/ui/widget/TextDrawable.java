/*
 * Draws text centered in its bounds, with intrinsic size taken from the paint's font metrics and
 * measured width, plus chainable setters for color and for size in dp.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;

public class TextDrawable extends Drawable {

    public Paint textPaint;
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public CharSequence text;
    public int width = -1;

    public TextDrawable(CharSequence text) {
        this.text = text;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Font metrics are read here and again whenever the size changes, since draw and
        // getIntrinsicHeight both use them.
        textPaint.getFontMetrics(fontMetrics);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        // The baseline sits at centerY minus the midpoint of top and bottom; e.g. top -30 and
        // bottom 8 put it 11 below center, so the glyph box is vertically centered.
        canvas.drawText(text, 0, text.length(), centerX, centerY - (fontMetrics.top + fontMetrics.bottom) / 2 , textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)(fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    public int getIntrinsicWidth() {
        // Width is measured on the first call with the text size set at that moment, then kept in
        // width; -1 marks it as not yet measured.
        if(width == -1) {
            width = (int) textPaint.measureText(text, 0, text.length());
        }
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    public TextDrawable setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextDrawable setTextSize(float textSize) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, KwaiApp.theApp.getResources().getDisplayMetrics()));
        textPaint.getFontMetrics(fontMetrics);
        return this;
    }

}
