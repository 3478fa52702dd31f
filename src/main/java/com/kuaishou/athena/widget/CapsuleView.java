/*
 * Vertical capsule selector that divides its height into equal rows, one per string element. The
 * elements come from a styleable string-array attribute or from setElements. It draws a rounded
 * dark background and paints a light mask from the current offset down to the bottom. Touch moves
 * that mask with the finger once a drag threshold is passed. On release the offset snaps to the
 * row under the finger, and the row index and element are reported to IndexListener. Rows at and
 * below the selection are drawn in black and rows above it in faint white.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.R;

import androidx.annotation.Nullable;

import app.CollectionUtils;
import app.log2.SpaceShipLog;
import app.util2.AppUtils;

import java.util.Arrays;
import java.util.List;

public class CapsuleView extends View {

    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect textBounds = new Rect();
    /**
     * Null until the first onSizeChanged; setElements is ignored before then.
     */
    public RectF bounds;

    /**
     * 滑块的顶部位置
     */
    public float offset;
    /**
     * 选中的值的序号
     */
    public int mCurrentIndex = -1;

    /**
     * A fixed-size Arrays.asList view; row height is the view height divided by its size.
     */
    public List<String> mElements;

    /**
     * onDraw draws nothing until selectIndex, setElements or any touch sets this.
     */
    public boolean isInit;
    public int itemHeight;
    /**
     * When set, a release below the last row keeps the out-of-range index and the listener
     * receives a null element.
     */
    public boolean scrollOutEnabled;
    public IndexListener listener;

    public void selectIndex(final int index) {
        // Posted, so the offset uses itemHeight as it is when the runnable runs; e.g. index 2 with
        // itemHeight 40 puts the mask top at 80.
        post(() -> {
            isInit = true;
            mCurrentIndex = index;
            offset = (mCurrentIndex * 1.0f * itemHeight * 1.0f);
            invalidate();
        });
    }

    public int getSelectedIndex() {
        // Returns -1 with no elements, or when the index is at or beyond the element count (the
        // scrolled-out position).
        if (mElements == null || mElements.size() == 0 || mCurrentIndex >= mElements.size()) {
            return -1;
        } else {
            return mCurrentIndex;
        }
    }

    public void setElements(String... values) {
        // Requires a measured size; calls made before onSizeChanged are dropped, not queued.
        if (bounds == null || bounds.height() <= 0 || bounds.width() <= 0) {
            return;
        }
        mElements = Arrays.asList(values);
        if (mElements.size() > 0) {
            // The cast applies before the division, so this is integer division: 200px over 3
            // elements gives 66, leaving 2px below the last row.
            itemHeight = (int) bounds.height() / mElements.size();
        }
        textBounds = new Rect();
        isInit = true;
        invalidate();
    }

    public CapsuleView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CapsuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CapsuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // Only index 0 of the styleable is read, as a string-array resource id; 0 means none, and
        // the elements stay unset.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.nfh);
        int elementsResourceId = typedArray.getResourceId(0, 0);
        if (elementsResourceId != 0) {
            mElements = Arrays.asList(getResources().getStringArray(elementsResourceId));
        }
        typedArray.recycle();

        backgroundPaint.setColor(Color.parseColor("#B3000000"));
        maskPaint.setColor(Color.parseColor("#F2FFFFFF"));
        // SRC_ATOP makes the mask paint only where the layer already has the rounded background.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        textPaint.setTextSize(AppUtils.dipToPx(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (CollectionUtils.isEmpty(mElements) || !isInit) {
            return;
        }

        // Inside the layer, the rounded background is drawn first and the mask rectangle from
        // offset to the bottom second, so the mask takes the capsule's rounded outline.
        canvas.saveLayer(bounds, maskPaint);
        canvas.drawRoundRect(bounds, 64, 64, backgroundPaint);
        canvas.drawRect(0, offset, getWidth(), getHeight(), maskPaint);
        canvas.restore();

        canvas.save();
        // With a selection, rows at or below it draw black (the selected row opaque, others at
        // 0x33) and rows above draw white at 0x4C.
        if (mCurrentIndex != -1) {
            for (int i = 0; i < mElements.size(); i++) {
                if (i >= mCurrentIndex) {
                    textPaint.setColor(getResources().getColor(android.R.color.black));
                    textPaint.setAlpha(i == mCurrentIndex ? 0xFF : 0x33);
                } else {
                    textPaint.setColor(getResources().getColor(android.R.color.white));
                    textPaint.setAlpha(0x4C);
                }
                drawElement(canvas, i);
            }
        } else if (itemHeight > 0 && mElements != null && mElements.size() > 0) {
            textPaint.setAlpha(0x4C);
            for (int i = 0; i < mElements.size(); i++) {
                drawElement(canvas, i);
            }
        }
        canvas.restore();
    }

    private void drawElement(Canvas canvas, int index) {
        final int top = itemHeight * index;
        textPaint.getTextBounds(mElements.get(index), 0, mElements.get(index).length(), textBounds);
        // Centres the text by its measured bounds; e.g. row 1 with itemHeight 40 and text height
        // 14 gives baseline 40 + 20 + 7 = 67.
        int baseline = top + (itemHeight >> 1) + (textBounds.height() >> 1);
        int x = getWidth() >> 1;
        canvas.drawText(mElements.get(index), 0, mElements.get(index).length(), x, baseline, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds cover the whole view and are replaced on each resize; itemHeight is recomputed
        // only when elements exist.
        bounds = new RectF(0, 0, w, h);

        if (!CollectionUtils.isEmpty(mElements)) {
            itemHeight = h / mElements.size();
        }
    }

    public boolean moved;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SpaceShipLog.d("CapsuleView", "" + event.getAction() + "   y :  " + event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the start y; the mask moves only after the drag threshold is
                // passed.
                offset = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    // The threshold is 30 raw pixels from the down point, because offset stays at
                    // the down y until then; once passed, moved stays true until up or cancel.
                    moved = Math.abs(offset - event.getY()) > 30;
                }

                if (offset != event.getY() && moved) {
                    offset = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                // The release y is used as-is, so a tap without movement still selects the row
                // under the finger.
                offset = event.getY();
                finishSelection();
                break;
        }
        // Any touch enables drawing, even before selectIndex or setElements has run.
        isInit = true;
        return true;
    }

    private void finishSelection() {
        // Guards the division below when size or elements are not yet known.
        if (itemHeight == 0) {
            return;
        }

        // Truncates toward zero: offset 130 with itemHeight 40 gives 3, -30 gives 0 and -50 gives
        // -1.
        mCurrentIndex = (int) (offset / itemHeight);
        if (scrollOutEnabled) {
            mCurrentIndex = mCurrentIndex;
        } else {
            // Without scroll-out the index is capped at the last row; e.g. 4 elements and index 5
            // give 3.
            mCurrentIndex = Math.min(mCurrentIndex, mElements.size() - 1);
        }
        // The offset snaps from the index before the clamp to 0 below; that clamp changes only the
        // stored index and the value reported.
        offset = (mCurrentIndex * 1.0f * itemHeight * 1.0f);
        invalidate();

        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        }


        if (listener != null) {
            // Only reachable with scroll-out enabled, since otherwise the index was capped above.
            if (mCurrentIndex >= mElements.size()) {
                listener.onIndexChanged(mCurrentIndex, null);
            } else {
                listener.onIndexChanged(mCurrentIndex, mElements.get(mCurrentIndex));
            }
        }
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        textPaint.setFakeBoldText(fakeBoldText);
    }

    public void setScrollOutEnable(boolean enable) {
        this.scrollOutEnabled = enable;
    }

    public void setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Setting a font also resets the text size, to 13dp instead of the constructor's 14dp.
        textPaint.setTextSize(AppUtils.dipToPx(13));
    }

    public interface IndexListener {
        void onIndexChanged(int index, String element);
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }
}
