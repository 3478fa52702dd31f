/*
 * Picks the position a RecyclerView should snap to from its first attached child, and
 * smooth-scrolls with a SnappySmoothScroller. Slow flings and idle snaps move to the next position
 * once the first child is more than half off screen. Faster flings move forward or stay depending
 * on the sign of the velocity.
 */
package com.kuaishou.athena.business.chat.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;

import app.chat.panel.SnappySmoothScroller;
import app.ViewUtils;
import app.common.widget.snap.SnapPositionProvider;

public class SnappyLinearLayoutManager extends LinearLayoutManager implements SnapPositionProvider {
    /**
     * 200 dp in pixels, compared with fling velocity in getFlingTargetPosition.
     */
    public static final int minFlingDistance = ViewUtils.dip2px(KwaiApp.theApp, 200.0F);

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // 速度较小时按首个子项是否滑出一半决定吸附位置
    private int computeSnapIndex(int velocity, int offset, int center, int childIndex) {
        if (Math.abs(velocity) < minFlingDistance) {
            return childIndex + ((center / 2 + offset) < 0 ? 1 : 0);
        }
        // Fast flings with positive velocity go to the next position; negative velocity stays on
        // the first child's position.
        return velocity >= 0 ? childIndex + 1 : childIndex;
    }

    @Override
    public int getFlingTargetPosition(int velocityX, int velocityY) {
        // With no children, position 0 is reported.
        if (getChildCount() == 0) {
            return 0;
        }

        if (getOrientation() == RecyclerView.HORIZONTAL) {
            return computeSnapIndex(velocityX,
                    getChildAt(0).getLeft(),
                    getChildAt(0).getWidth(),
                    getPosition(getChildAt(0)));
        } else {
            return computeSnapIndex(velocityY,
                    getChildAt(0).getTop(),
                    getChildAt(0).getHeight(),
                    getPosition(getChildAt(0)));
        }
    }

    @Override
    public int getSnapPosition() {
        if (getChildCount() == 0) {
            return 0;
        }

        View itemView = getChildAt(0);
        int position = getPosition(itemView);
        // Uses measured size and the absolute edge offset, so an edge at -201 with width 400 snaps
        // to the next position.
        if (getOrientation() == RecyclerView.HORIZONTAL && Math.abs(itemView.getLeft()) > itemView.getMeasuredWidth() / 2) {
            return position + 1;
        } else if (getOrientation() == RecyclerView.VERTICAL && Math.abs(itemView.getTop()) > itemView.getMeasuredHeight() / 2) {
            return position + 1;
        } else {
            return position;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, aimed at the requested position.
        RecyclerView.SmoothScroller scroller = new SnappySmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
