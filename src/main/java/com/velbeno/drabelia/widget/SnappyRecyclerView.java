/*
 * When the layout manager implements SpanMetrics, a fling becomes a smooth scroll to the position
 * computeSpan returns for that velocity, and a release while idle smooth-scrolls to getMaxCount.
 * disableSnappy turns both off. Other layout managers keep RecyclerView's default behaviour.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.metrics.SpanMetrics;

public final class SnappyRecyclerView extends RecyclerView {

    public SnappyRecyclerView(Context context) {
        super(context);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs) {
        // Passes recyclerViewStyle as the default style attribute, so inflated views take the
        // theme's RecyclerView style.
        super(context, attrs, R.attr.recyclerViewStyle);
    }

    public SnappyRecyclerView(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean disableSnappy = false;


    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof SpanMetrics) {
            // Returning false reports that no fling was handled, and no scroll starts.
            if (disableSnappy) {
                return false;
            }
            super.smoothScrollToPosition(((SpanMetrics) lm).computeSpan(velocityX, velocityY));
            return true;
        }

        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        LayoutManager lm = getLayoutManager();
        if (lm instanceof SpanMetrics) {
            // The idle check passes only when the gesture started no fling or smooth scroll, such
            // as a slow drag that was released.
            if ((event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) && getScrollState() == SCROLL_STATE_IDLE) {
                if (disableSnappy) {
                    return result;
                }
                this.smoothScrollToPosition(((SpanMetrics) lm).getMaxCount());
            }
        }

        return result;
    }

    public void setDisableSnappy(boolean disableSnappy) {
        this.disableSnappy = disableSnappy;
    }
}
