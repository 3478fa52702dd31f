/*
 * Draws the view's text with a coloured outline by rendering it into an offscreen bitmap the size
 * of the view, then copying that bitmap to the screen. onSizeChanged allocates the bitmap, and
 * onDraw falls back to normal TextView drawing until one exists. The needsRedraw flag is raised by
 * size, text, colour and invalidate() changes, and onDraw clears it after the bitmap is rebuilt.
 * Between rebuilds each frame only blits the cached bitmap. onMeasure grows non-exact dimensions
 * so that the outline is not clipped.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.velbeno.widget.R;

import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;

public class StrokedTextView extends SizeAdjustableTextView {
    public final Canvas strokeCanvas = new Canvas();
    public final Paint  bitmapPaint  = new Paint();
    public int     strokeColor = 0;
    public int     strokeSize  = 2;
    /**
     * Set when the cached bitmap no longer matches the text, colours or size, and cleared in
     * onDraw after a rebuild.
     */
    public boolean needsRedraw;
    public Bitmap  strokeBitmap;

    public StrokedTextView(Context context) {
        this(context, null);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load attributes.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView);
        strokeColor = a.getColor(R.styleable.StrokedTextView_strokeColor, strokeColor);
        strokeSize = a.getDimensionPixelSize(R.styleable.StrokedTextView_strokeSize, strokeSize);
        a.recycle();
        // Forces the first onDraw that has a bitmap to render it, instead of blitting an empty
        // one.
        needsRedraw = true;
        bitmapPaint.setAntiAlias(true);
        // setTypeface skips bitmapPaint while the superclass constructor runs, so the typeface
        // chosen there is copied here.
        bitmapPaint.setTypeface(getTypeface());
        // With FILL_AND_STROKE, the first pass at strokeWidth strokeSize draws enlarged glyphs in
        // the stroke colour. The second pass, at width 0, fills the normal glyph shape on top,
        // which leaves a rim of stroke colour.
        bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Every invalidate, including the framework's own after state changes, forces the bitmap
        // to be rebuilt on the next draw.
        needsRedraw = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeBitmap != null) {
            final int totalWidth = getMeasuredWidth();
            final int totalHeight = getMeasuredHeight();
            int x, y;
            if (this.needsRedraw) {
                final String text = getText().toString();
                Rect bounds = new Rect();
                final Paint textPaint = getPaint();

                // Measure the text width, leaving room for the stroke on both sides.
                int textWidth = (int)textPaint.measureText(text);
                textWidth = textWidth + strokeSize * 2;

                // Measure the height of a lowercase letter for vertical centering.
                textPaint.getTextBounds("x", 0, 1, bounds);

                // Retargets the shared canvas each time, because onSizeChanged may have replaced
                // strokeBitmap since the last draw.
                this.strokeCanvas.setBitmap(strokeBitmap);

                // Erase the previous rendering;
                strokeCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

                // draw the drawables
                {

                    final int scrollX = getPaddingLeft();
                    final int scrollY = getPaddingTop();
                    // All four compound drawables (left, top, right, bottom) are drawn at the same
                    // top-left padded origin at their intrinsic size, not at their usual sides.
                    for (Drawable drawable : getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setBounds(scrollX, scrollY, scrollX + drawable.getIntrinsicWidth(), scrollY + drawable.getIntrinsicHeight());
                            drawable.draw(this.strokeCanvas);
                        }
                    }
                }

                // The text is right-aligned inside the right padding. For example, a width of 200,
                // paddingRight 10, measured text 80 and strokeSize 2 give textWidth 84 and x = 200
                // - 10 - 84 - 2 = 104.
                x = totalWidth - getPaddingRight() - textWidth - strokeSize;
                // The baseline is set so that an "x" sits vertically centred, then moved down by
                // the stroke size. For example, a height of 60 and an x-height of 20 give y = (20
                // + 60) / 2 + 2 = 42.
                y = (bounds.height() + totalHeight) / 2 + strokeSize;

                // Draw the stroke.
                bitmapPaint.setStrokeWidth(strokeSize);
                bitmapPaint.setColor(strokeColor);
                bitmapPaint.setTextSize(getTextSize());
                this.strokeCanvas.drawText(text, x, y, bitmapPaint);

                // Draw the text.
                bitmapPaint.setStrokeWidth(0);
                final ColorStateList textColors = getTextColors();
                // Uses the colour for the current drawable state (pressed, disabled and so on), or
                // transparent 0 if no state matches.
                bitmapPaint.setColor(textColors.getColorForState(getDrawableState(), 0));
                this.strokeCanvas.drawText(text, x, y, bitmapPaint);

                // Later frames reuse the bitmap until something sets the flag again.
                // setStrokeColor and setStrokeSize do not set it, so their values appear at the
                // next rebuild.
                this.needsRedraw = false;
            }

            // Draw the bitmap onto the screen.
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Compute measured width and height
        // Empiric used to avoid text to be clipped.
        int fallbackBorderSize = 4 * strokeSize;
        int width = getMeasuredWidth();
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        if (width_mode != MeasureSpec.EXACTLY) {
            width += fallbackBorderSize;
        }

        int height = getMeasuredHeight();
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        if (height_mode != MeasureSpec.EXACTLY) {
            height += fallbackBorderSize;
        }

        // setMeasuredDimension is called again only when at least one dimension was enlarged.
        if (width != getMeasuredWidth() || height != getMeasuredHeight()) {
            super.setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        if (autoSizeHelper != null) {
            autoSizeHelper.onSizeChanged(width, height, oldw, oldh);
        }
        // A zero-width or zero-height size leaves strokeBitmap null, so onDraw uses the plain
        // TextView drawing. Any other size allocates a fresh ARGB_8888 bitmap, which starts
        // transparent.
        if (width > 0 && height > 0) {
            this.needsRedraw = true;
            this.strokeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            this.strokeBitmap = null;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (autoSizeHelper != null) {
            autoSizeHelper.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
        this.needsRedraw = true;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        this.needsRedraw = true;
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        super.setTypeface(tf);
        // The paint is still null while the superclass constructor runs.
        if (bitmapPaint != null) {
            bitmapPaint.setTypeface(tf);
        }
    }
}
