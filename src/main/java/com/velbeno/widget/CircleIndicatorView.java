/*
 * Lays out a horizontal row of circle views as a page indicator, one circle per page, with the
 * selected page drawn in the fill color. Style attributes fix the colors, radius and spacing once
 * at construction. selectPage records the index and page count, grows or hides circles through
 * updateCount, repaints the fill states and can notify a ViewPager listener. A tap on a circle
 * selects its page, and a drag across the row steps the selection one page per circle slot moved.
 */
package com.velbeno.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.velbeno.widget.lists.R;

import java.util.ArrayList;
import java.util.List;

public class CircleIndicatorView
        extends LinearLayout {

    /**
     * Kept so that updateCount can build new CircleView children later.
     */
    public Context mContext;
    public float radius, spacing;
    public int fillColor = Color.BLUE, normalColor = Color.WHITE;
    public boolean centered = true;
    public ViewPager.OnPageChangeListener mListener;
    /**
     * pageCount is the count last passed to selectPage; circle click handlers read it at tap time,
     * not when the circle was created.
     */
    public int pageCount, selectedIndex;
    public float lastTouchX = 0;

    public List<CircleView> circleViews = new ArrayList<>();

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyle) {
        mContext = context;
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.CircleIndicatorView, defStyle, 0);
        centered = typedArray.getBoolean(R.styleable.CircleIndicatorView_centered, true);
        normalColor = typedArray.getColor(R.styleable.CircleIndicatorView_normalColor, Color.WHITE);
        fillColor = typedArray.getColor(R.styleable.CircleIndicatorView_fillColor, Color.RED);
        // When the attributes are absent, these defaults of 10 and 14 are returned as raw pixels.
        radius = typedArray.getDimension(R.styleable.CircleIndicatorView_radius, 10f);
        spacing = typedArray.getDimension(R.styleable.CircleIndicatorView_spacing, 14f);
        setOrientation(HORIZONTAL);
        if (centered) {
            setGravity(Gravity.CENTER);
        }
        typedArray.recycle();
    }

    public void updateCount(int count) {
        if (circleViews == null) {
            circleViews = new ArrayList<>();
        }
        // Each slot is one circle diameter plus the spacing, so radius 10 and spacing 14 give 34
        // pixels.
        int _itemWidth = (int) (radius * 2 + spacing);
        // Circles are only ever added here. When the count shrinks, the extra circles are hidden
        // below and reused later with their original index and listener.
        if (count > circleViews.size()) {
            for (int i = circleViews.size(); i < count; i++) {
                // A copy of the loop index is captured so that each click handler selects its own
                // page.
                final int index = i;
                CircleView circleView = new CircleView(mContext, _itemWidth);
                circleView.setColorFill(fillColor);
                circleView.setColorNormal(normalColor);
                circleView.setRadius(radius);
                circleView.setOnClickDownListener(() -> {
                    selectPage(index, pageCount, true);
                });
                addView(circleView, _itemWidth, LayoutParams.MATCH_PARENT);
                circleViews.add(circleView);
            }
        }
        for (int i = 0; i < circleViews.size(); i++) {
            if (i >= count) {
                circleViews.get(i).setVisibility(GONE);
            } else {
                circleViews.get(i).setVisibility(VISIBLE);
            }
        }
    }

    public void selectPage(int index, int type, boolean triggerListener) {
        // An index at or past the page count wraps to 0, so selectPage(5, 3, ...) selects page 0
        // of three.
        if (index >= type) {
            index = 0;
        }
        // Skips all work when neither the selection nor the page count changed, so repeated calls
        // neither rebuild the row nor notify the listener.
        if (selectedIndex == index && type == pageCount) {
            return;
        }
        selectedIndex = index;
        pageCount = type;
        updateCount(pageCount);
        for (CircleView cir : circleViews) {
            cir.setIsFill(false);
        }
        circleViews.get(index).setIsFill(true);
        // Passing false updates the indicator without calling onPageSelected; taps and drags
        // handled here always pass true.
        if (mListener != null && triggerListener) {
            mListener.onPageSelected(index);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Move events are taken from the children so drags are handled by onTouchEvent here, while
        // down and up events are left to pass on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:

                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each step needs a full circle slot of movement. With radius 10 and spacing 14, a
                // drag of more than 34 pixels to the right selects the next page. lastTouchX then
                // resets, so another 34 pixels are needed for the following step. Steps stop at
                // the first and last pages.
                if (x - lastTouchX > radius * 2 + spacing && selectedIndex < pageCount - 1) {
                    selectPage(selectedIndex + 1, pageCount, true);
                    lastTouchX = x;
                } else if (x - lastTouchX < -(radius * 2 + spacing) && selectedIndex > 0) {
                    selectPage(selectedIndex - 1, pageCount, true);
                    lastTouchX = x;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onTouchEvent(event);
    }


    public void setListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }


    /**
     * Draws one circle centred in its measured box, in fillColor when filled and normalColor
     * otherwise, and reports touch-downs to a ClickDownListener.
     */
    public static class CircleView
            extends View {

        public int mWidth = 60;
        public int mHeight = 30;
        public float radius = 10f;
        public int fillColor = Color.BLUE, normalColor = Color.WHITE;
        public boolean filled = false;
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public ClickDownListener mOnClickListener = null;

        public CircleView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CircleView(Context context, int width) {
            this(context, null);
            mWidth = width;
        }

        /**
         * Takes the spec size only in EXACTLY mode; AT_MOST and UNSPECIFIED return defSize, which
         * onMeasure passes as the current field value.
         */
        private int measureDimension(int measureSpec, int defSize) {
            int result;
            int specSize = MeasureSpec.getSize(measureSpec);
            int mode = MeasureSpec.getMode(measureSpec);
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    result = specSize;
                    break;
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                default:
                    result = defSize;
                    break;
            }
            return result;
        }

        public int getmWidth() {
            return mWidth;
        }

        public void setWidth(int mWidth) {
            this.mWidth = mWidth;
            requestLayout();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            if (filled) {
                paint.setColor(fillColor);
                canvas.drawCircle((float) mWidth / 2, (float) mHeight / 2, radius, paint);
            } else {
                paint.setColor(normalColor);
                canvas.drawCircle((float) mWidth / 2, (float) mHeight / 2, radius, paint);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The results are stored back into the fields because onDraw centres the circle on
            // mWidth / 2 and mHeight / 2.
            mWidth = measureDimension(widthMeasureSpec, mWidth);
            mHeight = measureDimension(heightMeasureSpec, mHeight);
            setMeasuredDimension(mWidth, mHeight);
        }

        public void setIsFill(boolean isFill) {
            filled = isFill;
            invalidate();
        }

        public void setColorFill(int fColor) {
            fillColor = fColor;
            invalidate();
        }

        public void setColorNormal(int norColor) {
            normalColor = norColor;
            invalidate();
        }


        public void setRadius(float radis) {
            radius = radis;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // When a listener is set, a down fires the click at once and returns false. The
                // gesture stays unclaimed, so the parent indicator's onTouchEvent receives the
                // down and can track a drag.
                case MotionEvent.ACTION_DOWN:
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick();
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    break;
            }
            return super.onTouchEvent(event);
        }


        public void setOnClickDownListener(ClickDownListener listener) {
            mOnClickListener = listener;
        }

        /**
         * Callback fired on touch-down, not on release.
         */
        interface ClickDownListener {

            void onClick();
        }
    }
}
