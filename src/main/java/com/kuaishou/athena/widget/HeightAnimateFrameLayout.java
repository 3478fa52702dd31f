/*
 * Animates its own height over 300 ms, collapsing down to nothing or expanding up to its natural
 * height, with each frame driven by another measure and layout pass. collapse and expand set the
 * shared animation fields and request layout. onMeasure then computes the eased height for the
 * elapsed time. While animating, onLayout posts another requestLayout, which keeps frames coming
 * until onMeasure ends the animation. A collapse finishes by setting the view GONE.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 支持FrameLayout变换移除工具
 *
 *    if (mContainer.getVisibility() == View.VISIBLE) {
 *     // collapse
 *     mContainer.collapse();
 *    } else {
 *     // expand
 *     mContainer.expand();
 *    }
 *
 */
public class HeightAnimateFrameLayout extends FrameLayout {

    /**
     * For expand, the height to grow from; for collapse it is 0, the height shrunk toward.
     */
    public int startHeight;
    /**
     * Full measured height from the last animated measure; onLayout lays the children out within
     * it.
     */
    public int lastHeight;
    /**
     * -1 until the first animated measure pass, which starts the clock.
     */
    public long startTime = -1;
    public boolean animating = false;
    public boolean collapsing = false;

    public HeightAnimateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public HeightAnimateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightAnimateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HeightAnimateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void collapse() {
        // A GONE view is already collapsed, so nothing starts.
        if (getVisibility() == View.GONE) {
            return;
        }
        startHeight = 0;
        startTime = -1;
        animating = true;
        collapsing = true;
        requestLayout();
    }

    public void expand() {
        // Expanding a GONE view starts from 0; a visible view, possibly mid-collapse, starts from
        // its current height.
        startHeight = (getVisibility() == View.GONE) ? 0 : getHeight();
        startTime = -1;
        animating = true;
        collapsing = false;
        setVisibility(View.VISIBLE);
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int top, int r, int b) {
        if (animating) {
            // Children are laid out at full height while the view's own bounds follow the eased
            // measured height; the posted request asks for the next frame.
            super.onLayout(changed, l, top, r, top + lastHeight);
            post(() -> requestLayout());
        } else {
            super.onLayout(changed, l, top, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (animating) {
            long now = System.currentTimeMillis();
            // Timing starts at the first measure after collapse or expand, not at the call itself.
            if (startTime == -1) {
                startTime = now;
            }

            long duration = now - startTime;
            // After 300 ms the full measured height is left in place and the animation stops; a
            // collapse then hides the view.
            if (duration >= 300L) {
                animating = false;
                if (collapsing)
                    setVisibility(View.GONE);
                return;
            }

            // Ease-out: rate = 1 - (1 - t/300)^2. Example: at 150 ms, factor is 0.5 and rate is
            // 0.75, so expanding from 0 to 200 px gives 150 px, and collapsing a 200 px view gives
            // 50 px.
            float factor = duration <= 0 ? 0f : duration / 300.0F;
            factor = 1.0f - factor;
            float rate = 1.0f - (factor * factor);
            int mMeasuredHeight = getMeasuredHeight();
            float toHeight = collapsing ? (mMeasuredHeight + rate * (startHeight - mMeasuredHeight)) : (startHeight + rate * (mMeasuredHeight - startHeight));
            setMeasuredDimension(getMeasuredWidth(), (int)toHeight);
            lastHeight = mMeasuredHeight;
        }
    }
}
