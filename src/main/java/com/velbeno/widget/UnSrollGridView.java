package com.velbeno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A grid that never scrolls (it measures all its rows) and previews the cell under the finger:
 * a long press shows the preview of that cell, moving the finger shows the cell now under it,
 * and lifting it dismisses the preview.
 */
public class UnSrollGridView extends GridView {

    public interface PreviewListener {
        /** Shows the preview of the cell at position (index is the cell's child index). */
        void onShowPreview(int index, int position);

        /** The finger is over no cell. */
        void onHidePreview();

        /** The gesture is over. */
        void onDismissPreview();
    }

    public PreviewListener previewListener;
    public boolean previewing;
    public int previewPosition = INVALID_POSITION;
    public float downX;
    public float downY;
    public final int touchSlop;
    public final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            previewing = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            showPreviewAt(downX, downY);
        }
    };

    public UnSrollGridView(Context context) {
        this(context, null);
    }

    public UnSrollGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnSrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPreviewListener(PreviewListener listener) {
        this.previewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void showPreviewAt(float x, float y) {
        if (previewListener == null) {
            return;
        }
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            if (previewPosition != INVALID_POSITION) {
                previewPosition = INVALID_POSITION;
                previewListener.onHidePreview();
            }
            return;
        }
        if (position != previewPosition) {
            previewPosition = position;
            previewListener.onShowPreview(position - getFirstVisiblePosition(), position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                previewing = false;
                previewPosition = INVALID_POSITION;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (previewing) {
                    showPreviewAt(ev.getX(), ev.getY());
                    return true;
                }
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (previewing) {
                    previewing = false;
                    previewPosition = INVALID_POSITION;
                    if (previewListener != null) {
                        previewListener.onDismissPreview();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
