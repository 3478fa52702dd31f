/*
 * Animates a view by rotating it around one axis through a fixed centre point while moving it
 * along the depth axis. initialize creates the Camera and must run before applyTransformation,
 * which uses it on every frame. Each frame interpolates the angle and depth, applies them through
 * the camera into the transformation's matrix, and then shifts the matrix so the rotation happens
 * around (centerX, centerY) and not the view's origin.
 */
package app.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 3D rotation around the X, Y or Z axis, with an optional depth translation */
public class Rotate3dAnimation extends Animation {
    
    public final float fromDegrees;
    public final float toDegrees;
    public final boolean reverse;

    /**
     * Compared with AXIS_X, AXIS_Y and AXIS_Z; any other value leaves out the rotation, so only
     * the depth translation is applied.
     */
    public final int axis;

    public final float centerX;
    public final float centerY;
    public final float depthZ;

    public Camera camera;

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;
    public static final int AXIS_Z = 2;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, int axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;

        this.centerX = centerX;
        this.centerY = centerY;

        this.depthZ = depthZ;
        this.axis = axis;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A new Camera per initialize means the animation does not reuse camera state from an
        // earlier run.
        camera = new Camera();
        camera.setLocation(0, 0, -180.0f);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear blend between the two angles; for example, from 0 to 90 at interpolatedTime 0.5
        // gives 0 + 90 × 0.5 = 45 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX, centerY;
        centerX = this.centerX;
        centerY = this.centerY;

        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save and the restore below keep this frame's translate and rotate from adding up across
        // frames on the shared camera.
        camera.save();
        if (reverse) {
            // With reverse the depth grows from 0 to depthZ over the run; otherwise it shrinks
            // from depthZ to 0.
            camera.translate(0.0f, 0.0f, (depthZ * interpolatedTime));
        } else {
            camera.translate(0.0f, 0.0f, (depthZ * (1.0f - interpolatedTime)));
        }
        if (AXIS_X == axis) {
            camera.rotateX(degrees);
        } else if (AXIS_Y == axis) {
            camera.rotateY(degrees);
        } else if (AXIS_Z == axis) {
            camera.rotateZ(degrees);
        }

        camera.getMatrix(matrix);
        camera.restore();

        // Moving the centre to the origin before the camera transform and back after it makes the
        // rotation pivot on (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
