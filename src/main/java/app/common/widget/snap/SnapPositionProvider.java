package app.common.widget.snap;

/**
 * A layout manager that tells where a list should come to rest: the item a fling ends on and the
 * item to snap to when scrolling stops.
 */
public interface SnapPositionProvider {

    int getFlingTargetPosition(int velocityX, int velocityY);

    int getSnapPosition();
}
