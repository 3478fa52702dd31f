/*
 * View animation that rotates a view around the Y axis from fromDegrees to toDegrees about
 * (centerX, centerY). It uses a Camera that also moves along Z by depth, either receding or
 * approaching. The perspective term is scaled by display density, which the constructor reads from
 * the context.
 */
package app.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.ContextThemeWrapper;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;

    public final float depth;
    public final boolean reverse;

    public ContextThemeWrapper context;
    public Camera camera;
    public float scale = 1.0f;

    public FlipAnimation(ContextThemeWrapper context, float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.context = context;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        // The density is read once, here; the context is not used again in this class.
        scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera exists only after initialize, which the animation framework calls before
        // applyTransformation.
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear in interpolated time: from 0 to 90 at time 0.5 gives 45 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from adding up on the shared
        // Camera.
        camera.save();
        // With reverse, Z goes from 0 to depth as time runs, so the view moves away. Without it, Z
        // goes from depth to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);

        camera.getMatrix(matrix);
        camera.restore();

        // Index 6 is the first perspective entry (Matrix.MPERSP_0). Dividing it by density weakens
        // the perspective as density grows, so the flip's distortion does not grow with screen
        // density.
        float[] mValues = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        matrix.getValues(mValues);
        mValues[6] = mValues[6] / scale;
        matrix.setValues(mValues);

        // Moving the pivot to the origin before the transform and back after it makes the rotation
        // turn about (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
