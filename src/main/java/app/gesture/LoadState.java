package app.gesture;

/**
 * What a {@link ScaleDragDetector} reports: drags, flings and pinch scaling.
 */
public interface LoadState {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
