package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.OverScrollInterpolator;
import app.ui.widget.OverScrollScrollListener;

/**
 * Holds a horizontal list that can be pulled past its end: the list follows the finger to the
 * left up to maxOffset (the progress, 0..1, tells how far), and springs back when let go.
 */
public class OverScrollLayer extends FrameLayout {
    public static final long SPRING_BACK_DURATION = 250;

    public boolean dragging;
    public float progress;
    public int maxOffset;
    public float lastX;
    public RecyclerView list;

    public OverScrollLayer(Context context) {
        this(context, null);
    }

    public OverScrollLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxOffset = (int) (80 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (list == null && child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new OverScrollScrollListener(this, child));
        }
    }

    public static void setDragging(OverScrollLayer layer, boolean dragging) {
        layer.dragging = dragging;
    }

    public static boolean isDragging(OverScrollLayer layer) {
        return layer.dragging;
    }

    public static void setProgress(OverScrollLayer layer, float progress) {
        layer.progress = Math.max(0f, Math.min(1f, progress));
    }

    public static int getMaxOffset(OverScrollLayer layer) {
        return layer.maxOffset;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (list != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = ev.getX() - lastX;
                    lastX = ev.getX();
                    boolean atEnd = !list.canScrollHorizontally(1);
                    if (atEnd && (dx < 0 || list.getTranslationX() < 0)) {
                        float tx = Math.max(-maxOffset, Math.min(0f, list.getTranslationX() + dx / 2));
                        list.setTranslationX(tx);
                        setProgress(this, -tx / maxOffset);
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (list.getTranslationX() < 0) {
                        list.animate().translationX(0f).setDuration(SPRING_BACK_DURATION)
                                .setInterpolator(new OverScrollInterpolator(this, list)).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
