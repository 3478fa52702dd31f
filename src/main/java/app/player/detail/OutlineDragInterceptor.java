/*
 * Touch filter for the drag layout that answers whether a touch falls inside the outline
 * fragment's recycler view. A fresh Rect is filled on every event, so the test follows scrolling
 * and layout changes.
 */
package app.player.detail;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.kuaishou.athena.business.play.PlayerDetailOutlineFragment;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

import app.log2.SpaceShipLog;

public class OutlineDragInterceptor implements VerticalDragLinearLayout.TouchFilter {

    public final PlayerDetailOutlineFragment fragment;

    public OutlineDragInterceptor(PlayerDetailOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        Rect rect = new Rect();

        fragment.recyclerView.getGlobalVisibleRect(rect);

        SpaceShipLog.d("mDragLinearLayout", "rect   " + rect.toString());
        SpaceShipLog.d(
                "mDragLinearLayout",
                "event   x" + event.getX() + "   y  " + event.getY());
        SpaceShipLog.d(
                "mDragLinearLayout",
                "isInRv   " + rect.contains((int) event.getX(), (int) event.getY()));
        // Event coordinates are truncated to int before the test. Rect.contains includes the left
        // and top edges but excludes the right and bottom ones.
        return rect.contains((int) event.getX(), (int) event.getY());
    }
}
