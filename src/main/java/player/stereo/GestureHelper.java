/*
 * Turns raw touch events into pinch-zoom and pan updates, and pushes each new scale and pan offset
 * to a TransformListener. handleTouchEvent tracks two-finger pinches itself through ScaleState,
 * which keeps the pinch's starting finger distance and starting scale. It then passes every event
 * on to a GestureDetector built around a GestureListener. Panning and flinging come in through the
 * static panBy and fling helpers, which reach the private pan and startFling; a fling runs a
 * ValueAnimator that decays both velocities to zero. Zoom and pan act only when scaleEnabled or
 * panEnabled is set, and both start off.
 */
package player.stereo;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;

import player.stereo.StereoController.TransformListener;

public class GestureHelper {
    public static final String TAG = "KwaiGestureHelperf";

    public static final int STATE_NONE = 0;
    public static final int STATE_ZOOM = 1;

    /**
     * Read once from the system display metrics when the class loads. pan divides pixel deltas by
     * it, so the same finger travel pans the same amount on screens of different density.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Example: with density 2.5, a 50 px drag pans 50 / 2.5 * 0.2 = 4 units.
     */
    public static final float panFactor = 0.2f;

    /**
     * Becomes STATE_ZOOM when a second finger goes down, and returns to STATE_NONE only on the
     * final ACTION_UP or on ACTION_CANCEL.
     */
    public int pointerState = STATE_NONE;
    public ScaleState scaleState = new ScaleState();

    public float minScale; // 缩放最小值
    public float maxScale; // 缩放最大值
    public float zoomSpeed; // 缩放速度
    public float defaultScale; // 默认缩放值
    public float currentScale; // 当前缩放值
    public float scaleRatio; // 缩放比例

    public float panX; // 移动X
    public float panY; // 移动Y

    /** 是否支持平移. */
    public boolean panEnabled = false;

    /** 是否支持缩放. */
    public boolean scaleEnabled = false;

    /** 手势是否打开. */
    public boolean gestureEnabled;
    /** 动画配置. */
    public AnimationConfig animationConfig;

    public GestureDetector gestureDetector;
    public ValueAnimator animator;
    public TransformListener transformListener;

    /**
     * Zoom runs from 1 to 4 and starts at 1, so pinching from the default can only enlarge; the
     * pan and zoom flags still have to be switched on by the caller.
     */
    public GestureHelper(Context context) {
        minScale = 1.0f;
        maxScale = 4.0f;
        zoomSpeed = 1.0f;
        defaultScale = 1.0f;
        currentScale = 1.0f;
        scaleState.setScale(currentScale);
        scaleRatio = 1.0f;
        gestureEnabled = true;
        panX = 0;
        panY = 0;
        animationConfig = new AnimationConfig();
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    private void updateScalePoints(float x1, float y1, float x2, float y2) {
        scaleState.setPoints(x1, y1, x2, y2);
    }

    /**
     * Cancels any running fling first so two animators never run at once. The velocities fall from
     * vx, vy to 0 over the configured duration and interpolator.
     */
    private void startFling(float vx, float vy) {
        cancelAnimation();
        PropertyValuesHolder vxHolder = PropertyValuesHolder.ofFloat("vx", vx, 0);
        PropertyValuesHolder vyHolder = PropertyValuesHolder.ofFloat("vy", vy, 0);
        animator = ValueAnimator.ofPropertyValuesHolder(vxHolder, vyHolder)
                .setDuration(animationConfig.getDuration());
        animator.setInterpolator(animationConfig.getInterpolator());
        animator.addUpdateListener(new AnimationUpdater(this));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void applyZoom(float distance) {
        if (scaleEnabled) {
            updateScale(scaleState.computeScale(distance));
        }
    }

    private float normalizeScale(float unit) {
        return unit / currentScale * scaleRatio;
    }

    /**
     * The listener is told before currentScale changes, so during the callback the field still
     * holds the previous scale.
     */
    private void updateScale(float newScale) {
        if (transformListener != null) {
            transformListener.onScaleChanged(newScale);
        }
        currentScale = newScale;
    }

    /**
     * Goes through ScaleState so the next pinch grows from this value; the value is not clamped to
     * minScale or maxScale.
     */
    public void setScale(float newScale) {
        updateScale(scaleState.setScale(newScale));
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public boolean isPanEnabled() {
        return panEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /**
     * Always returns true, so the caller treats every event as handled. Every event also reaches
     * the GestureDetector after the pinch bookkeeping.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so secondary-finger events match the
        // ACTION_POINTER_* cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any fling still in progress.
                cancelAnimation();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                pointerState = STATE_ZOOM;
                float x1 = event.getX(0);
                float y1 = event.getY(0);
                float x2 = event.getX(1);
                float y2 = event.getY(1);
                // The first two pointers become the new pinch baseline, and the starting scale is
                // reset to the current one, so adding a finger never makes the scale jump.
                updateScalePoints(x1, y1, x2, y2);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // With one finger left after a pinch, the state stays STATE_ZOOM but no zoom is
                // applied until a second finger comes back.
                if (pointerState == STATE_ZOOM && event.getPointerCount() > 1) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    applyZoom(distance(x1, y1, x2, y2));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Only with three or more fingers does the pinch pair need replacing; with two,
                // lifting one stops zooming through the pointer-count check on ACTION_MOVE.
                if (pointerState == STATE_ZOOM && event.getPointerCount() > 2) {
                    // Shifting by 8 yields the index of the lifted pointer. If index 0 lifts,
                    // pointers 1 and 2 become the pair; if index 1 lifts, pointers 0 and 2 do. A
                    // higher index leaves pointers 0 and 1, the pair ACTION_MOVE already reads, in
                    // place.
                    if (event.getAction() >> 8 == 0) {
                        float x1 = event.getX(1);
                        float y1 = event.getY(1);
                        float x2 = event.getX(2);
                        float y2 = event.getY(2);
                        updateScalePoints(x1, y1, x2, y2);
                    } else if (event.getAction() >> 8 == 1) {
                        float x1 = event.getX(0);
                        float y1 = event.getY(0);
                        float x2 = event.getX(2);
                        float y2 = event.getY(2);
                        updateScalePoints(x1, y1, x2, y2);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                pointerState = STATE_NONE;
                break;
            }
        }

        gestureDetector.onTouchEvent(event);

        return true;
    }

    public void reset() {
        updateScale(scaleState.reset());
    }

    /**
     * Subtracts the scaled delta, so a positive dx lowers panX. The listener gets the new offsets
     * before the fields are updated.
     */
    private void pan(float dx, float dy) {
        if (panEnabled) {
            float tx = panX - dx / density * panFactor;
            float ty = panY - dy / density * panFactor;

            if (transformListener != null) {
                transformListener.onPan(tx, ty);
            }
            panX = tx;
            panY = ty;
        }
    }

    public void setTransformListener(TransformListener l) {
        transformListener = l;
    }

    /**
     * Holds the pinch baseline: the finger distance and the scale at the moment the current pair
     * of fingers was set.
     */
    private class ScaleState {
        public float startDistance;
        public float startScale;
        public float scale;
        public float x1, y1, x2, y2;

        public ScaleState() {}

        /**
         * Scale grows linearly with the relative change in finger distance, times 3 and zoomSpeed,
         * and is then clamped. Example: start distance 200, now 300, zoomSpeed 1, startScale 1
         * gives diff = (1.5 - 1) * 3 = 1.5 and a scale of 2.5. At a distance of 500 it would be 7,
         * clamped to 4.
         */
        public float computeScale(float distance) {
            // Coincident fingers give a zero baseline, so the first measured distance is taken as
            // the baseline instead, and that step's ratio is 1.
            if (startDistance == 0) startDistance = distance;
            float diff = distance / startDistance - 1;
            diff = zoomSpeed * 3 * diff;

            scale = startScale + diff;
            scale = Math.max(scale, minScale);
            scale = Math.min(scale, maxScale);

            return scale;
        }

        public float reset() {
            return setScale(defaultScale);
        }

        /**
         * Setting startScale as well means a later pinch measures its change from this value.
         */
        public float setScale(float scale) {
            startScale = scale;
            this.scale = scale;
            return this.scale;
        }

        public void setPoints(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            startDistance = distance(x1, y1, x2, y2);
            startScale = scale;
        }
    }

    /**
     * Static entry points that reach the private pan and startFling of the given instance.
     */
    public static void panBy(GestureHelper helper, float dx, float dy) {
        helper.pan(dx, dy);
    }

    public static void fling(GestureHelper helper, float vx, float vy) {
        helper.startFling(vx, vy);
    }
}
