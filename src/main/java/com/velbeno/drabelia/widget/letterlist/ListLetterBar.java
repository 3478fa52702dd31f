/*
 * A vertical index bar that draws the 27 entries of letters, "#" and then A to Z, in equal rows
 * and reports which one is under the finger. A touch is mapped to a row index and sent to the
 * listener only when the row changes; lifting or cancelling sends null.
 */
package com.velbeno.drabelia.widget.letterlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ViewUtils;

public final class ListLetterBar extends View {

    public OnLetterChangedListener listener;
    public Paint paint;
    /**
     * Index last reported to the listener, or -1 when no touch is active.
     */
    public int lastIndex = -1;
    public static String[] letters = new String[]{"#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    public ListLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ListLetterBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setTextSize(ViewUtils.dip2px(context, 10.0F));
        paint.setColor(Color.rgb(56, 111, 194));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final OnLetterChangedListener realListener = listener;
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (realListener != null) {
                    realListener.onLetterChanged(null);
                }
                // Resetting this lets the next touch report its letter again even if it lands on
                // the same row.
                lastIndex = -1;
                invalidate();
                break;

            default:

                float y = event.getY();
                float h = getHeight();
                // The touch's fraction of the height picks the row: with a height of 540 px and y
                // of 130, 130/540*27 = 6.5, which truncates to 6 and gives "F".
                int index = (int) ((y / h) * letters.length);

                if (lastIndex != index) {
                    // Indexes past either end, from a finger dragged well outside the bar, are
                    // ignored and lastIndex is kept.
                    if (index >= 0 && index < letters.length) {
                        if (realListener != null) {
                            realListener.onLetterChanged(letters[index]);
                        }
                        this.lastIndex = index;
                        this.invalidate();
                    }
                }
                break;
        }

        // Returns true for every action so the bar keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int x = getWidth() / 2;
        int eachHeight = getHeight() / letters.length;
        float textSize = eachHeight * 0.7F;
        // The text size is only ever lowered, to 70% of a row, so each letter fits: a 540 px bar
        // has 20 px rows and a 14 px cap.
        if (paint.getTextSize() >= textSize) {
            paint.setTextSize(textSize);
        }

        for (int i = 0; i < letters.length; i++) {
            float startX = x - paint.measureText(letters[i]) / 2.0F;
            // Each baseline sits on the bottom edge of its row.
            float startY = eachHeight * i + eachHeight;
            canvas.drawText(letters[i], startX, startY, paint);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        public void onLetterChanged(String letter);
    }
}
