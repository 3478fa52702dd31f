/*
 * Smooth-scrolls a list to a target position, taking the scroll direction from the layout manager
 * and aligning the target child with the end edge on both axes.
 */
package app.chat.panel;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.kuaishou.athena.business.chat.widget.SnappyLinearLayoutManager;

public class SnappySmoothScroller extends LinearSmoothScroller {
    public final SnappyLinearLayoutManager layoutManager;

    public SnappySmoothScroller(SnappyLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public int getVerticalSnapPreference() {
        return 1;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return 1;
    }
}
