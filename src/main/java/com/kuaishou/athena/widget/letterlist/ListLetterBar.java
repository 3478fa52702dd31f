/*
 * Draws the section letters "#" and A to Z as a vertical bar and turns touches on it into letter
 * changes. The bar is split into equal rows, one for each entry of LETTERS. dispatchTouchEvent
 * maps the touch height to a row and calls the listener when the row changes, and onDraw lays out
 * the letters in the same rows. Releasing or cancelling the touch sends a null letter and resets
 * selectedIndex.
 */
package com.kuaishou.athena.widget.letterlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ViewUtils;

/**
 * 带A-Z字母的View
 *
 */
public final class ListLetterBar extends View {
    public static String[] LETTERS =
        {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};


    public OnLetterChangedListener listener;

    public Paint paint;

    /**
     * -1 means no letter is under the finger, so the next touch on any row is reported again.
     */
    public int selectedIndex = -1;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public ListLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ListLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListLetterBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setTextSize(ViewUtils.dip2px(context, 10.0F));
        paint.setColor(Color.rgb(0x38, 0x6f, 0xc2));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        OnLetterChangedListener listener = this.listener;
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onLetterChanged(null);
                }
                selectedIndex = -1;
                invalidate();
                break;
            default:
                // With a 540px tall bar and 27 letters, a touch at y=100 gives (100/540)*27 = 5.0,
                // which is row 5, "E". The cast truncates toward zero, so a touch just above the
                // top still maps to row 0.
                final int index = (int) ((event.getY() / getHeight()) * LETTERS.length);
                if (selectedIndex != index && index >= 0 && index < LETTERS.length) {
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    selectedIndex = index;
                    invalidate();
                }
                break;
        }
        // Returning true keeps the whole gesture on this view, including moves outside its bounds.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        int itemHeight = getHeight() / LETTERS.length;
        // The 10dp text size is only ever lowered to 70% of the row height and never raised back.
        // At 270px tall each row is 10px, so the text becomes 7px.
        float fontSize = itemHeight * 0.7f;
        if (paint.getTextSize() >= fontSize) {
            paint.setTextSize(fontSize);
        }
        for (int i = 0; i < LETTERS.length; i++) {
            float x = width - paint.measureText(LETTERS[i]) / 2;
            float y = i * itemHeight;
            canvas.drawText(LETTERS[i], x, y + itemHeight, paint);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

}
