/*
 * Gives a SwipeDownMovement the on-screen position and size of the SwipeManager's current target
 * view, read afresh through SwipeManager.getTargetBuilder on each call. When there is no builder
 * or no target view, hasTarget is false and both arrays come back as zeros.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class SwipeDownPositionProvider implements SwipeDownMovement.PositionProvider {

    public final SwipeManager manager;

    public SwipeDownPositionProvider(SwipeManager manager) {
        this.manager = manager;
    }

    @Override
    public int[] getTargetLocation() {
        int[] loc = new int[2];
        if (SwipeManager.getTargetBuilder(manager) != null && SwipeManager.getTargetBuilder(manager).targetView != null) {
            SwipeManager.getTargetBuilder(manager).targetView.getLocationOnScreen(loc);
            // When SwipeManager.isTopArea accepts the location, only the y coordinate is replaced
            // by SwipeManager.topThreshold; x stays as measured.
            if (SwipeManager.isTopArea(loc)) {
                loc[1] = SwipeManager.topThreshold;
            }
        }
        return loc;
    }

    @Override
    public boolean hasTarget() {
        return SwipeManager.getTargetBuilder(manager) != null && SwipeManager.getTargetBuilder(manager).targetView != null;
    }

    @Override
    public int[] getTargetSize() {
        int[] size = new int[2];
        if (SwipeManager.getTargetBuilder(manager) != null && SwipeManager.getTargetBuilder(manager).targetView != null) {
            size[0] = SwipeManager.getTargetBuilder(manager).targetView.getWidth();
            size[1] = SwipeManager.getTargetBuilder(manager).targetView.getHeight();
        }
        return size;
    }

}
