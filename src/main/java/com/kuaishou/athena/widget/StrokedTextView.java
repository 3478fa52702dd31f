/*
 * Paints text with an outline by rendering into an offscreen bitmap and copying that bitmap to the
 * screen. onSizeChanged allocates a bitmap the size of the view. onDraw rebuilds it only while
 * dirty is set: it clears it, draws the compound drawables, draws the text once with the stroke
 * color and width, then draws it again in the current text color. Text, text color, size changes
 * and every invalidate set dirty. onMeasure adds room for the outline in each dimension that is
 * not exact, and without a bitmap the superclass draws instead.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.kuaishou.athena.R;
import com.velbeno.drabelia.widget.SizeAdjustableTextView;

import androidx.annotation.ColorInt;

public class StrokedTextView extends SizeAdjustableTextView {
    // Stroke color
    public int strokeColor = 0x00000000;

    // Stroke width
    public int strokeSize = 2;

    /**
     * Reused for every rebuild and pointed at buffer each time.
     */
    public final Canvas bufferCanvas;

    /**
     * Used for both text passes and for copying the bitmap to the screen.
     */
    public final Paint strokePaint;

    /**
     * Bitmap the size of the view, or null while either dimension is zero.
     */
    public Bitmap buffer;

    /**
     * True when the cached bitmap no longer matches what should be shown.
     */
    public boolean dirty;

    public StrokedTextView(Context context) {
        this(context, null);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 holds the stroke color and index 1 the stroke size in pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mHd);
        strokeColor = ta.getColor(0, strokeColor);
        strokeSize = ta.getDimensionPixelSize(1, strokeSize);
        ta.recycle();

        bufferCanvas = new Canvas();

        dirty = true;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setTypeface(getTypeface());
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Neither stroke setter sets dirty, so a new value shows only at the next rebuild, for example
     * after invalidate().
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        dirty = true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Forwarded by hand because super.onSizeChanged is not called here.
        if (autoSizeHelper != null) autoSizeHelper.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero dimensions, so an empty view keeps no buffer.
        if (w > 0 && h > 0) {
            dirty = true;
            // A new bitmap starts blank, hence dirty is set just above.
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            buffer = null;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (autoSizeHelper != null) autoSizeHelper.onTextChanged(text, start, lengthBefore, lengthAfter);
        dirty = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int measuredMaxWidth = getMeasuredWidth();
        if (widthMode != MeasureSpec.EXACTLY) {
            // Adds four times the stroke size only when the parent does not fix the size: a stroke
            // of 2 adds 8px.
            measuredMaxWidth += strokeSize * 2 * 2;
        }
        int measuredMaxHeight = getMeasuredHeight();
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredMaxHeight += strokeSize * 2 * 2;
        }
        // Re-sets the dimensions only when padding was actually added.
        if (measuredMaxWidth != getMeasuredWidth()
                || measuredMaxHeight != getMeasuredHeight()) {
            super.setMeasuredDimension(measuredMaxWidth, measuredMaxHeight);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        dirty = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (buffer == null) {
            super.onDraw(canvas);
            return;
        }

        if (dirty) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            String text = getText().toString();
            Rect bounds = new Rect();
            Paint textPaint = getPaint();
            // Measured width plus one stroke width, used for right alignment.
            int textWidth = (int) textPaint.measureText(text);
            textWidth += strokeSize * 2;
            // The height of "x" is used to center the text vertically.
            textPaint.getTextBounds("x", 0, 1, bounds);

            bufferCanvas.setBitmap(buffer);
            // Clears the reused bitmap to transparent before repainting.
            bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            int startCompoundDrawableLeft = getPaddingLeft();
            int startCompoundDrawableTop = getPaddingTop();
            Drawable[] compoundDrawables = getCompoundDrawables();
            // Every compound drawable is drawn at its intrinsic size at the top-left padding
            // corner.
            for (Drawable drawable : compoundDrawables) {
                if (drawable != null) {
                    drawable.setBounds(startCompoundDrawableLeft, startCompoundDrawableTop
                            , startCompoundDrawableLeft + drawable.getIntrinsicWidth()
                            , startCompoundDrawableTop + drawable.getIntrinsicHeight());
                    drawable.draw(bufferCanvas);
                }
            }
            // Reduces to width - paddingRight - textWidth, so the text ends at the right padding:
            // width 200, padding 10 and textWidth 80 give 110.
            float startLeft = width - getPaddingRight() - textWidth - strokeSize + strokeSize;
            // Integer-halved baseline pushed down by the stroke size, so (100+20)/2+2 = 62.
            float startBottom = (height + bounds.height()) / 2 + strokeSize;
            // First pass: fill and stroke in the outline color, which widens the glyphs.
            strokePaint.setStrokeWidth(strokeSize);
            strokePaint.setColor(strokeColor);
            strokePaint.setTextSize(getTextSize());
            bufferCanvas.drawText(text, startLeft, startBottom, strokePaint);
            // Second pass: width 0 with the color for the current drawable state, drawn over the
            // outline; 0 is the fallback.
            strokePaint.setStrokeWidth(0);
            ColorStateList textColor = getTextColors();
            strokePaint.setColor(textColor.getColorForState(getDrawableState(), 0));
            bufferCanvas.drawText(text, startLeft, startBottom, strokePaint);
            dirty = false;
        }
        // Copies the cached bitmap, whether it was rebuilt just now or not.
        canvas.drawBitmap(buffer, 0, 0, strokePaint);
    }
}
