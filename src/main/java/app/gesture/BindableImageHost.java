package app.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import java.lang.ref.WeakReference;

/**
 * Zoom and pan of a drawee: pinch to scale between the minimum and maximum scale, drag and fling
 * the scaled image, double tap to zoom; the view draws its image through {@link #getDrawMatrix()}.
 */
public class BindableImageHost implements View.OnTouchListener, LoadState {
    public static final float DEFAULT_MAX_SCALE = 3.0f;
    public static final float DEFAULT_MID_SCALE = 1.75f;
    public static final float DEFAULT_MIN_SCALE = 1.0f;
    public static final long ZOOM_DURATION = 200L;

    public final WeakReference<DraweeView<GenericDraweeHierarchy>> draweeView;
    public final Matrix matrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final ScaleDragDetector scaleDragDetector;
    public final GestureDetector gestureDetector;
    public float minScale = DEFAULT_MIN_SCALE;
    public float midScale = DEFAULT_MID_SCALE;
    public float maxScale = DEFAULT_MAX_SCALE;
    public int imageInfoWidth = -1;
    public int imageInfoHeight = -1;
    public boolean allowParentInterceptOnEdge = true;
    public OnViewTapListener viewTapListener;
    public View.OnLongClickListener longClickListener;
    public FlingRunnable currentFlingRunnable;

    public BindableImageHost(DraweeView<GenericDraweeHierarchy> view) {
        draweeView = new WeakReference<>(view);
        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        view.setOnTouchListener(this);
        scaleDragDetector = new ScaleDragDetector(view.getContext(), this);
        gestureDetector = new GestureDetector(view.getContext(), new LongPressGestureListener(this));
        gestureDetector.setOnDoubleTapListener(new AttacherGestureListener(this));
    }

    public DraweeView<GenericDraweeHierarchy> getTargetView() {
        return draweeView.get();
    }

    public static View.OnLongClickListener getLongClickListener(BindableImageHost host) {
        return host.longClickListener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new AttacherGestureListener(this));
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view != null) {
            view.getHierarchy().setActualImageScaleType(scaleType);
        }
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMinimumScale(float scale) {
        minScale = scale;
    }

    public void setMaximumScale(float scale) {
        maxScale = scale;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    /** The image's own size, once it is known. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        this.imageInfoWidth = imageInfoWidth;
        this.imageInfoHeight = imageInfoHeight;
        resetMatrix();
    }

    public void resetMatrix() {
        matrix.reset();
        checkMatrixBounds();
        invalidateView();
    }

    public void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view == null || scale < minScale || scale > maxScale) {
            return;
        }
        if (animate) {
            view.post(new ZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            matrix.setScale(scale, scale, focalX, focalY);
            checkMatrixAndInvalidate();
        }
    }

    public RectF getDisplayRect() {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view == null) {
            return null;
        }
        displayRect.set(0, 0, view.getWidth(), view.getHeight());
        if (imageInfoWidth > 0 && imageInfoHeight > 0 && view.getWidth() > 0 && view.getHeight() > 0) {
            // the image is fitted inside the view first
            float fit = Math.min(view.getWidth() / (float) imageInfoWidth, view.getHeight() / (float) imageInfoHeight);
            float w = imageInfoWidth * fit;
            float h = imageInfoHeight * fit;
            displayRect.set((view.getWidth() - w) / 2, (view.getHeight() - h) / 2,
                    (view.getWidth() + w) / 2, (view.getHeight() + h) / 2);
        }
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public boolean checkMatrixBounds() {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        RectF rect = getDisplayRect();
        if (view == null || rect == null) {
            return false;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        matrix.postTranslate(deltaX, deltaY);
        return true;
    }

    public void checkMatrixAndInvalidate() {
        if (checkMatrixBounds()) {
            invalidateView();
        }
    }

    private void invalidateView() {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            cancelFling();
        }
        boolean wasScaling = scaleDragDetector.isScaleInProgress();
        boolean wasDragging = scaleDragDetector.isDragging();
        boolean handled = scaleDragDetector.onTouchEvent(event);
        boolean noScale = !wasScaling && !scaleDragDetector.isScaleInProgress();
        boolean noDrag = !wasDragging && !scaleDragDetector.isDragging();
        allowParentInterceptOnEdge = noScale && noDrag;
        if (gestureDetector.onTouchEvent(event)) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view == null || scaleDragDetector.isScaleInProgress()) {
            return;
        }
        matrix.postTranslate(dx, dy);
        checkMatrixAndInvalidate();
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        RectF rect = getDisplayRect();
        // at a horizontal edge the parent (a pager) may take the drag over
        boolean atEdge = rect != null && ((dx >= 1f && rect.left >= -1f) || (dx <= -1f && rect.right <= view.getWidth() + 1f));
        parent.requestDisallowInterceptTouchEvent(!(allowParentInterceptOnEdge && atEdge) && getScale() > minScale);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        DraweeView<GenericDraweeHierarchy> view = getTargetView();
        if (view == null) {
            return;
        }
        currentFlingRunnable = new FlingRunnable(view);
        currentFlingRunnable.fling(view.getWidth(), view.getHeight(), (int) velocityX, (int) velocityY);
        view.post(currentFlingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkMatrixAndInvalidate();
        }
    }

    @Override
    public void onScaleEnd() {
        if (getScale() < minScale) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                zoomTo(minScale, rect.centerX(), rect.centerY(), true);
            }
        }
    }

    public void cancelFling() {
        if (currentFlingRunnable != null) {
            currentFlingRunnable.cancelFling();
            currentFlingRunnable = null;
        }
    }

    public void onDetachedFromWindow() {
        cancelFling();
    }

    public class ZoomRunnable implements Runnable {
        public final float focalX;
        public final float focalY;
        public final long startTime;
        public final float zoomStart;
        public final float zoomEnd;
        public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        public ZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            DraweeView<GenericDraweeHierarchy> view = getTargetView();
            if (view == null) {
                return;
            }
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            float deltaScale = scale / getScale();
            onScale(deltaScale, focalX, focalY);
            if (t < 1f) {
                view.postOnAnimation(this);
            }
        }
    }

    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(View view) {
            scroller = new OverScroller(view.getContext());
        }

        public void cancelFling() {
            scroller.forceFinished(true);
        }

        public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int startX = Math.round(-rect.left);
            int minX;
            int maxX;
            if (viewWidth < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }
            int startY = Math.round(-rect.top);
            int minY;
            int maxY;
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            DraweeView<GenericDraweeHierarchy> view = getTargetView();
            if (view != null && scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                matrix.postTranslate(currentX - newX, currentY - newY);
                invalidateView();
                currentX = newX;
                currentY = newY;
                view.postOnAnimation(this);
            }
        }
    }
}
