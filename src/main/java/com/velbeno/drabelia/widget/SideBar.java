/*
 * Draws a vertical index strip with one row per entry in letters, centres the rows in the padded
 * height and marks currentIndex with a filled circle and the highlight colour. Entries containing
 * a character in the U+4E00–U+9FA5 range that also have a LetterIcon in itemMap are drawn as
 * cached bitmaps instead of text. onDraw computes itemHeight and startY, and onTouchEvent reuses
 * both to turn a touch y into a row, so touches are mapped correctly only after at least one draw.
 * setItems replaces the data and sets layoutDirty, which makes the next draw recompute that
 * geometry.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.widget.lists.R;

import app.widget.common.index.model.LetterIcon;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideBar extends View {
    public static final String TAG = "SideBar";
    public List<String> letters;
    public Paint textPaint;
    public int textSize;
    public int mTextColor;
    public int highlightColor;
    public Paint circlePaint;
    public int circleColor;
    public float circleRadius;
    public boolean uppercase = true;
    /**
     * Starts from the attribute or dimension default; onDraw can only shrink it to fit the
     * available height and never grows it back, so later setItems calls with fewer entries keep
     * the smaller height.
     */
    public int itemHeight = -1;
    /**
     * Within this class only initial construction and setItems set this to true; a change in view
     * size alone does not trigger a recomputation in onDraw.
     */
    public boolean layoutDirty = true;
    /**
     * Row index drawn as selected; -1 selects no row because no loop index matches it.
     */
    public int currentIndex = -1;
    public int startY = 0;
    public CurrentLetterListener currentLetterListener;
    /**
     * Keyed by drawable resource id so the selected and normal icons of an entry are decoded once
     * each; entries are never removed here.
     */
    public Map<Integer, Bitmap> bitmapCache;
    public Map<String, LetterIcon> itemMap;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // letters has no initializer, so this gives measure, draw and touch a non-null empty list
        // to work with before setItems is called.
        if (letters == null) {
            letters = Collections.emptyList();
        }
        // Each attribute falls back to a resource dimension or colour, and the TypedArray is
        // recycled once every value has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        uppercase = array.getBoolean(R.styleable.SideBar_uppercase, true);
        itemHeight = array.getDimensionPixelSize(R.styleable.SideBar_itemHeight, getResources().getDimensionPixelSize(R.dimen.side_bar_item_height));
        textSize = array.getDimensionPixelSize(R.styleable.SideBar_textSize, getResources().getDimensionPixelSize(R.dimen.side_bar_text_size));
        mTextColor = array.getColor(R.styleable.SideBar_textColor, Color.GRAY);
        highlightColor = array.getColor(R.styleable.SideBar_highlightTextColor, Color.WHITE);
        circleColor = array.getColor(R.styleable.SideBar_circleColor, getResources().getColor(R.color.side_bar_circle_color));
        array.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);

        circleRadius = getResources().getDimensionPixelSize(R.dimen.side_bar_circle_radius);

        bitmapCache = new HashMap<>();
        itemMap = new HashMap<>();
    }

    /**
     * Tests each char on its own against the range U+4E00–U+9FA5 and stops at the first hit, so
     * "A" gives false and "中a" gives true; an empty string gives false.
     */
    private boolean containsChinese(String input) {
        int l = input.length();
        for (int index = 0; index < l; index++) {
            String target = input.substring(index, index + 1);
            boolean chinese = target.matches("[\\u4E00-\\u9FA5]+");
            if (chinese) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list is stored by reference, but the map's entries are copied into the existing itemMap,
     * so later changes to the caller's map are not seen here.
     */
    public void setItems(List<String> letters, Map<String, LetterIcon> itemMap) {
        this.letters = letters;
        layoutDirty = true;
        this.itemMap.clear();
        this.itemMap.putAll(itemMap);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int size = letters.size();
        if (size == 0) {
            return;
        }

        // Example: a padded height of 500 with 26 entries gives newItemHeight 19; an itemHeight of
        // 30 shrinks to 19, and startY = top padding + (500 - 494) / 2 = top padding + 3.
        if (layoutDirty) {
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int newItemHeight = height / size;
            if (itemHeight > newItemHeight) {
                itemHeight = newItemHeight;
            }
            layoutDirty = false;
            startY = getPaddingTop() + (height - itemHeight * size) / 2;
        }

        textPaint.setTextSize(textSize);
        Paint.FontMetricsInt textMetrics = textPaint.getFontMetricsInt();

        // itemTop is measured from startY, so every drawn y adds startY to it.
        for (int index = 0; index < size; index++) {
            int itemTop = index * itemHeight;
            String text = letters.get(index);
            if (index == currentIndex) {
                // 当前选中的 Item 画圆，字体用高亮色
                textPaint.setColor(highlightColor);
                // The circle is centred horizontally in the view and vertically in the row, and it
                // is drawn before the label so the label stays on top.
                canvas.drawCircle(getWidth() / 2, startY + itemTop + itemHeight / 2, circleRadius, circlePaint);
                Paint.FontMetricsInt selectedTextMetrics = textPaint.getFontMetricsInt();
                if (containsChinese(text) && itemMap.get(text) != null) {
                    drawItemImage(canvas, itemTop, text, true);
                } else {
                    int textX = getWidth() / 2 - (int) textPaint.measureText(letters.get(index)) / 2;
                    // top is negative and bottom positive, so this centres the glyph box in the
                    // row: itemHeight 20, top -15, bottom 4 gives a baseline 15 px below the row
                    // top.
                    int textY = startY + itemTop + (itemHeight - selectedTextMetrics.bottom - selectedTextMetrics.top) / 2;
                    canvas.drawText(uppercase ? letters.get(index).toUpperCase() : letters.get(index).toLowerCase(), textX, textY, textPaint);
                }
            } else {
                textPaint.setColor(mTextColor);
                if (containsChinese(text) && itemMap.get(text) != null) {
                    drawItemImage(canvas, itemTop, text, false);
                } else {
                    int textX = getWidth() / 2 - (int) textPaint.measureText(letters.get(index)) / 2;
                    int textY = startY + itemTop + (itemHeight - textMetrics.bottom - textMetrics.top) / 2;
                    canvas.drawText(uppercase ? letters.get(index).toUpperCase() : letters.get(index).toLowerCase(), textX, textY, textPaint);
                }
            }
        }
    }

    /**
     * EXACTLY takes the given size; AT_MOST uses the width of the first entry plus horizontal
     * padding and the row height times the entry count plus vertical padding, neither clamped to
     * the spec size; UNSPECIFIED leaves 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = 0;
        int measureHeight = 0;

        int width = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec);

        if (width == MeasureSpec.EXACTLY) {
            measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else if (width == MeasureSpec.AT_MOST) {
            // The measurement uses whatever text size textPaint holds at this point, because
            // textSize is applied to it only inside onDraw.
            measureWidth = (int) (letters.size() > 0 ? textPaint.measureText(letters.get(0)) : 0) + getPaddingLeft() + getPaddingRight();
        }

        if (height == MeasureSpec.EXACTLY) {
            measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (height == MeasureSpec.AT_MOST) {
            measureHeight = itemHeight * letters.size() + getPaddingBottom() + getPaddingTop();
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters == null || letters.isEmpty()) {
            return false;
        }

        final float y = event.getY();
        // Example: startY 3, itemHeight 19, y 50 gives (50 - 3) / 19 = 2; the cast truncates
        // toward zero, and out-of-range results are clamped for DOWN and MOVE below.
        int index = (int) ((y - startY) / itemHeight);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= letters.size()) {
                    index = letters.size() - 1;
                } else if (index < 0) {
                    index = 0;
                }
                // The listener fires only when the row actually changes, and it receives the raw
                // touch y along with the entry.
                if (currentIndex != index) {
                    currentIndex = index;
                    invalidate();
                    if (currentLetterListener != null) {
                        currentLetterListener.onLetterChanged(letters.get(index), y);
                    }
                }
                return true;
            // Release and cancel notify the listener but leave currentIndex unchanged, so the last
            // touched row stays highlighted.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentLetterListener != null) {
                    currentLetterListener.onTouchReleased();
                }
                return true;
            default:
                break;
        }

        // Other actions also return true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * indexOf returns -1 for an entry that is not in letters, which clears the highlight; unlike a
     * touch, this path does not notify the listener.
     */
    public void setCurrentLetter(String letter) {
        int index = letters.indexOf(letter);
        if (currentIndex != index) {
            currentIndex = index;
            invalidate();
        }
    }

    public void setOnCurrentLetterListener(CurrentLetterListener listener) {
        currentLetterListener = listener;
    }

    /**
     * Picks the selected or normal resource id, decodes it on first use and caches it, then
     * centres the bitmap in the view width and within the row.
     */
    private void drawItemImage(Canvas canvas, int top, String text, boolean selected) {
        LetterIcon item = itemMap.get(text);
        if (item == null) {
            return;
        }

        int id = selected ? item.getSelectedIconResId() : item.getNormalIconResId();
        Bitmap bitmap = bitmapCache.get(id);

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), id);
            bitmapCache.put(id, bitmap);
        }

        // The subtraction and division are done in int before the result becomes a float, so an
        // odd difference loses its half pixel.
        float x = (getWidth() - bitmap.getWidth()) / 2;
        int y = startY + top + (itemHeight - bitmap.getHeight()) / 2;
        canvas.drawBitmap(bitmap, x, y, textPaint);
    }

    /**
     * Receives row changes during a drag and a single call when the touch ends or is cancelled.
     */
    public interface CurrentLetterListener {
        void onLetterChanged(String letter, float y);
        void onTouchReleased();
    }
}
