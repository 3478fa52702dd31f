/*
 * Draws a row of dot views, one per page, with the dot at the current position filled and the
 * others in the normal colour. updateCircleCount grows the pool of dots on demand and hides the
 * surplus ones. setCurrentPosition updates the selection and visible count and can notify a
 * ViewPager page-change listener. Pressing a dot selects it on ACTION_DOWN, and a horizontal drag
 * across the row steps the selection one dot at a time.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.R;

import java.util.ArrayList;
import java.util.List;

public class CircleIndicatorView extends LinearLayout {
    /**
     * Starts at 0 with currentPosition 0, so setCurrentPosition(0, 0, ...) returns early without
     * creating any dots.
     */
    public int pageCount;
    public int currentPosition;       //当前位置
    public int fillColor = 0xff0000ff;
    public int normalColor = 0xFFFFFFFF;
    public float radius;            //半径大小
    public float spacing;           //圆点间隔
    /**
     * Dots are only ever added to this list; index i is the dot for page i.
     */
    public List<CircleView> circles = new ArrayList<>(); //圆圈容器
    public boolean centered = true; //是否居中
    public Context mContext;
    public ViewPager.OnPageChangeListener mListener;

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

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicatorView, defStyleAttr, 0);
        centered = typedArray.getBoolean(0, true);
        normalColor = typedArray.getColor(4, 0xFFFFFFFF);
        fillColor = typedArray.getColor(1, 0xFFFF0000);
        // These defaults are used as raw pixel values, not dp.
        radius = typedArray.getDimension(3, 10);
        spacing = typedArray.getDimension(2, 14);
        setOrientation(HORIZONTAL);
        if (centered)
            setGravity(Gravity.CENTER);
        typedArray.recycle();
    }

    /**
     * 更新指示器数量
     */
    public void updateCircleCount(int count) {
        if (circles == null) {
            circles = new ArrayList<>();
        }

        // Each dot's slot is one diameter plus the spacing, e.g. radius 10 and spacing 14 give 34
        // px; onTouchEvent uses the same width as its drag threshold.
        int width = (int) (2 * radius + spacing);

        if (count > circles.size()) {
            for (int i = circles.size(); i < count; i++) {
                CircleView circleView = new CircleView(mContext, width);
                circleView.setColorFill(fillColor);
                circleView.setColorNormal(normalColor);
                circleView.setRadius(radius);

                final int position = i;
                // The lambda reads pageCount when the dot is pressed, not when the dot is created,
                // so it follows later count changes.
                circleView.setOnClickDownListener(() -> {
                    setCurrentPosition(position, pageCount, true);
                });
                // The slot width is a fixed pixel size, so the dot measures exactly that width and
                // draws its circle centred in it.
                addView(circleView, width, ViewGroup.LayoutParams.MATCH_PARENT);
                circles.add(circleView);
            }
        }

        // Surplus dots are hidden with GONE so they take no space and can be shown again without
        // being recreated.
        for (int i = 0; i < circles.size(); i++) {
            if (i >= count) {
                circles.get(i).setVisibility(GONE);
            } else {
                circles.get(i).setVisibility(VISIBLE);
            }
        }
    }


    /**
     * 设置当前位置index
     */
    public void setCurrentPosition(int currentPos, int count, boolean isAnim) {
        // A position at or past count wraps to the first dot.
        if (currentPos >= count) {
            currentPos = 0;
        }
        // Nothing happens when both the position and the count are unchanged, so the listener is
        // not called twice for the same page.
        if (currentPosition == currentPos && count == pageCount) {
            return;
        }

        this.currentPosition = currentPos;
        this.pageCount = count;
        updateCircleCount(pageCount);
        for (CircleView cv : circles) {
            cv.setIsFill(false);
        }
        // circles.get needs currentPos below the list size; after updateCircleCount that holds
        // whenever currentPos is below count.
        circles.get(currentPos).setIsFill(true);
        // Only calls with isAnim set notify the listener; the dot press and the drag both pass
        // true.
        if (mListener != null && isAnim) {
            mListener.onPageSelected(currentPos);
        }
    }

    public static class CircleView extends View {

        public Paint paint;
        /**
         * Fallback size used when the spec is not EXACTLY; onMeasure overwrites these fields with
         * the measured size, and onDraw centres the circle on them.
         */
        public int mWidth = 60;
        public int mHeight = 30;
        public float radius = 10;
        public boolean filled = false;
        public int colorFill = 0xff0000ff;
        public int colorNormal = 0xFFFFFFFF;
        public OnClickDownListener mOnClickListener = null;

        public CircleView(Context context, int width) {
            this(context, null, 0);
            this.mWidth = width;
        }

        public CircleView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public int getmWidth() {
            return mWidth;
        }

        public void setWidth(int width) {
            this.mWidth = width;
            requestLayout();
        }

        public void setColorFill(int color) {
            colorFill = color;
            invalidate();
        }

        public void setColorNormal(int color) {
            colorNormal = color;
            invalidate();
        }

        public void setIsFill(boolean isFill) {
            filled = isFill;
            invalidate();
        }

        public void setRadius(float radius) {
            this.radius = radius;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            if (filled) {
                paint.setColor(colorFill);
                canvas.drawCircle((float) mWidth / 2, (float) mHeight / 2, radius, paint); //绘制圆圈
            } else {
                paint.setColor(colorNormal);
                canvas.drawCircle((float) mWidth / 2, (float) mHeight / 2, radius, paint); //绘制圆圈
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            mWidth = measureDimension(widthMeasureSpec, mWidth);
            mHeight = measureDimension(heightMeasureSpec, mHeight);
            setMeasuredDimension(mWidth, mHeight);
        }

        /**
         * EXACTLY takes the spec size; UNSPECIFIED and AT_MOST keep safeSize, even when it exceeds
         * an AT_MOST limit.
         */
        private int measureDimension(final int measureSpec, final int safeSize) {
            int result = safeSize;
            final int specSize = MeasureSpec.getSize(measureSpec);
            final int specMode = MeasureSpec.getMode(measureSpec);

            switch (specMode) {
                case MeasureSpec.UNSPECIFIED:
                case MeasureSpec.AT_MOST:
                    result = safeSize;
                    break;

                case MeasureSpec.EXACTLY:
                    result = specSize;
                    break;
            }
            return result;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != mOnClickListener) {
                    mOnClickListener.onClick();
                    // Returning false on ACTION_DOWN means this dot gets no further events of the
                    // gesture, so the indicator's own onTouchEvent receives the down and can
                    // follow a drag.
                    return false;
                }
            }
            return super.onTouchEvent(event);
        }

        public void setOnClickDownListener(OnClickDownListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
        }

        interface OnClickDownListener {
            void onClick();
        }
    }

    /**
     * Lets ACTION_DOWN reach the dots, then claims the gesture on the first move if a dot had
     * taken the down, so drags are always handled by onTouchEvent below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    public float lastTouchX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = dx;
                return true;
            case MotionEvent.ACTION_MOVE:
                //向右滑动
                if ((dx - lastTouchX) > radius * 2 + spacing && currentPosition < pageCount - 1) {
                    setCurrentPosition(currentPosition + 1, pageCount, true);
                    lastTouchX = dx;
                } //向左滑动
                else if ((dx - lastTouchX) < -(radius * 2 + spacing)) {
                    if (currentPosition > 0) {
                        setCurrentPosition(currentPosition - 1, pageCount, true);
                        lastTouchX = dx;
                    }
                }
                break;
        }
        // Having returned true for ACTION_DOWN, the indicator stays the gesture's target, so it
        // keeps getting moves whatever super returns here.
        return super.onTouchEvent(event);
    }

    public void setListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }
}
