/*
 * Builds the model-view-projection matrix for a camera that looks around from a fixed eye point,
 * and classifies how the device is being held. Setters only store inputs and raise dirty flags.
 * getMvpMatrix then rebuilds the projection, look-at, gravity-based device matrix and rotation as
 * needed and multiplies them. The rotation combines pitch, the touch matrix, yaw and the device
 * matrix, and each getMvpMatrix call also feeds it to updateOrientation to pick a posture mode and
 * an angle in degrees. setTouchMatrix and setGravity take a lock on this, which updateRotation
 * also holds while it reads touchMatrix.
 */
package player.stereo;

import android.hardware.SensorManager;
import android.opengl.Matrix;

import app.helper.StringUtils2;

public class OrientationHelper {
    public static final String TAG = "KwaiOrientationHelper";

    public static final float DEFAULT_FACTOR = 0.7F;
    public static final int MATRIX_SIZE = 16;
    public static final int AXIS_COUNT = 3;

    /**
     * Angle tolerance in degrees for matching a posture: two values less than 40 apart count as a
     * match.
     */
    public static final int threshold = 40;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;

    /**
     * Result of updateOrientation, kept in 0 to 359 by the modulo, since every branch yields a
     * non-negative sum.
     */
    public int orientationDegrees;

    public float[] viewMatrix = new float[MATRIX_SIZE];
    public float[] projectionMatrix = new float[MATRIX_SIZE];
    public float[] mvpMatrix = new float[MATRIX_SIZE];
    public float[] rotationMatrix = new float[MATRIX_SIZE];
    public float[] inverseMatrix = new float[MATRIX_SIZE];
    public float[] yawMatrix = new float[MATRIX_SIZE];
    public float[] touchMatrix = new float[MATRIX_SIZE];
    public float[] tempMatrix = new float[MATRIX_SIZE];
    public float[] lookAtMatrix = new float[MATRIX_SIZE];
    public float[] deviceMatrix = new float[MATRIX_SIZE];
    public float[] gravity = new float[AXIS_COUNT];
    public float[] mOrientation = new float[AXIS_COUNT];

    public float yaw;
    public float pitch;
    /**
     * Extra factor applied to the near plane only when the viewport is taller than it is wide.
     */
    public float ratioFactor = 0.5f;

    public float eyeX = 0.0f;
    public float eyeY = 0.0f;
    public float eyeZ = 0.0f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public float centerZ = -1.0f;

    /**
     * Starts false, so projectionMatrix stays all zeros until setViewport, setNearClip or
     * setRotation marks it dirty; set the viewport before the first getMvpMatrix.
     */
    public boolean projectionDirty = false;
    public boolean viewDirty = true;
    public boolean gravityDirty = true;

    public float nearClip = 1.0f;
    public float mRatio = 1.5f;
    public int viewportWidth = 0;
    public int viewportHeight = 0;
    public int rotation = 0;

    public int deviceOrientation = MODE_0;
    public boolean rotationDirty = true;

    /**
     * isNearAbs compares magnitudes, so a roll of 170 and one of -170 both match 180.
     */
    private boolean isNear(int a, int b) {
        return Math.abs(a - b) < threshold;
    }

    private boolean isNearAbs(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        return isNear(a, b);
    }

    public static OrientationHelperBuilder builder() {
        return new OrientationHelperBuilder();
    }

    /**
     * centerZ is not taken from the builder and stays at -1, so the camera looks down negative z
     * unless centerX or centerY tilt it.
     */
    public OrientationHelper(OrientationHelperBuilder builder) {
        this.eyeX = builder.eyeX;
        this.eyeY = builder.eyeY;
        this.eyeZ = builder.eyeZ;
        this.centerX = builder.centerX;
        this.centerY = builder.centerY;
        this.nearClip = builder.nearClip;

        initMatrices();
    }

    private void updateOrientation() {
        int DEG90 = 90;
        int DEG180 = 180;
        int DEG360 = 360;
        int DEG270 = 270;

        float[] matrix = new float[MATRIX_SIZE];
        float[] orientation = new float[AXIS_COUNT];
        int[] orientationAngles = new int[AXIS_COUNT];
        int[] screenAngles = new int[AXIS_COUNT];

        // Angles of the unrotated matrix in radians (azimuth, pitch, roll); below, only the roll
        // is used, for MODE_1.
        SensorManager.getOrientation(rotationMatrix, mOrientation);

        // 新旧横竖屏判定 将旋转矩阵沿x轴逆时针旋转90度，此时y轴为在角度为0度
        // 时fov左右半角，pitch上下半角。x轴默认指向屏幕。
        Matrix.rotateM(matrix, 0, rotationMatrix, 0, -90, 1, 0, 0);
        SensorManager.getOrientation(matrix, orientation);

        int yawInDegree = 0;
        int pitchInDegree = 0;
        int rollInDegree = 0;

        for (int i = 0; i < AXIS_COUNT; i++) {
            // 57.295776 is 180 / pi, converting radians to degrees; the int cast truncates toward
            // zero.
            orientationAngles[i] = (int) (mOrientation[i] * 57.295776F);
            screenAngles[i] = (int) (orientation[i] * 57.295776F);
        }

        yawInDegree = screenAngles[0];
        pitchInDegree = screenAngles[1];
        rollInDegree = screenAngles[2];

        // Starting from the current mode means a reading that matches no rule keeps the last
        // posture.
        int temp = deviceOrientation;

        // Rules are tried in order and the first match wins. Examples: pitch 10 with roll 170
        // gives MODE_5; pitch -85 gives MODE_1 whatever the roll; pitch 5 with roll 95 gives
        // MODE_2; pitch 5 with roll -95 gives MODE_3.
        if (isNearAbs(0, pitchInDegree) && isNearAbs(0, rollInDegree)) {
            temp = MODE_4;
        } else if (isNearAbs(0, pitchInDegree) && isNearAbs(DEG180, rollInDegree)) {
            temp = MODE_5;
        } else if (isNearAbs(DEG90, pitchInDegree)) {
            temp = MODE_1;
        } else if (isNearAbs(0, pitchInDegree) && isNear(DEG90, rollInDegree)) {
            temp = MODE_2;
        } else if (isNearAbs(0, pitchInDegree) && isNear(-DEG90, rollInDegree)) {
            temp = MODE_3;
        }

        if (deviceOrientation != temp) {
            deviceOrientation = temp;

            StringUtils2.newBuilder("mdevice orientation ").append(deviceOrientation).toString();
        }

        // Each mode adds an offset that keeps the sum non-negative before the modulo. Example:
        // MODE_2 with yaw -30 gives 240; MODE_3 with yaw -30 gives 420 % 360 = 60; MODE_4 with yaw
        // 45 gives 405 % 360 = 45.
        int degrees = 0;
        switch (deviceOrientation) {
            case MODE_0:
                degrees = 0;
                break;
            case MODE_1:
                degrees = DEG360 - orientationAngles[2];
                break;
            case MODE_2:
                degrees = yawInDegree + DEG270;
                break;
            case MODE_3:
                degrees = yawInDegree + DEG360 + 90;
                break;
            case MODE_4:
            case MODE_5:
                degrees = yawInDegree + DEG360;
                break;
        }

        degrees = degrees % DEG360;

        orientationDegrees = degrees;

        // m is a copy of rotationMatrix, so the remap leaves the rotation itself as it was built and
        // the next frame classifies the same posture again.
        float[] m = rotationMatrix.clone();
        switch (deviceOrientation) {
            // MODE_2 and MODE_3 swap the x and y axes with opposite signs, so the angles read
            // below follow the rotated device. In every other mode m stays an unchanged copy.
            case MODE_2:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y,
                        SensorManager.AXIS_MINUS_X, m);
                break;
            case MODE_3:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y,
                        SensorManager.AXIS_X, m);
                break;
        }

        // Overwrites the angles taken at the start of the method, so getOrientation returns these
        // remapped values.
        SensorManager.getOrientation(m, mOrientation);
    }

    private void initMatrices() {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        // An identity touch matrix leaves the rotation unchanged until setTouchMatrix supplies
        // one.
        Matrix.setIdentityM(touchMatrix, 0);
    }

    private void updateLookAt() {
        Matrix.setIdentityM(lookAtMatrix, 0);
        // The up vector is +y.
        Matrix.setLookAtM(lookAtMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, 0.0f, 1.0f,
                0.0f);
    }

    private void updateDeviceMatrix() {
        Matrix.setIdentityM(deviceMatrix, 0);

        // gravity is null after setGravity(null), and the device matrix then stays identity. Both
        // angles are taken as degrees, as Matrix.rotateM expects, and both turn about the y axis.
        if (gravity != null) {
            Matrix.rotateM(deviceMatrix, 0, -gravity[0], 0.0f, 1.0f, 0.0f);
            Matrix.rotateM(deviceMatrix, 0, gravity[2], 0.0f, 1.0f, 0.0f);
        }

        Matrix.rotateM(deviceMatrix, 0, 0.0f, 0.0f, 0.0f, 1.0f);
    }

    private void updateProjection() {
        if (projectionDirty) {
            updateFrustum();

            projectionDirty = false;
        }
    }

    /**
     * Landscape (ratio of at least 1) gives nearClip * 0.7; portrait gives nearClip * 0.7 *
     * ratioFactor. With nearClip 1 and the default ratioFactor that is 0.7 versus 0.35. A closer
     * near plane with the same frustum size widens the field of view.
     */
    public float computeNearPlane() {
        float retNearClip = nearClip;
        float retRatioFactor = DEFAULT_FACTOR;

        if (mRatio < 1) {
            retNearClip = retNearClip * DEFAULT_FACTOR;
            retRatioFactor = ratioFactor;
        }

        return retNearClip * retRatioFactor;
    }

    private void updateViewMatrix() {
        // Read once before it is cleared below, so the product at the end still sees that the
        // rotation changed.
        final boolean rotDirty = rotationDirty;

        if (viewDirty) {
            updateLookAt();
            viewDirty = false;
        }

        // The device matrix is rebuilt before the rotation because updateRotation multiplies it
        // in.
        if (gravityDirty) {
            updateDeviceMatrix();
            gravityDirty = false;
        }

        if (rotDirty) {
            updateRotation();
            rotationDirty = false;
        }

        if (viewDirty || rotDirty) {
            // view = lookAt × rotation, so a vertex is rotated first and then placed by the
            // look-at.
            Matrix.multiplyMM(viewMatrix, 0, lookAtMatrix, 0, rotationMatrix, 0);
        }

        // Runs on every call, so posture classification happens once per getMvpMatrix.
        updateOrientation();
    }

    /**
     * Builds rotation = pitch(x) × touch × yaw(y) × device, reusing yawMatrix and tempMatrix as
     * scratch. Each product goes to a separate array because Matrix.multiplyMM's result must not
     * overlap its inputs.
     */
    private void updateRotation() {
        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.rotateM(rotationMatrix, 0, -pitch, 1.0f, 0.0f, 0.0f);

        Matrix.setIdentityM(yawMatrix, 0);
        Matrix.rotateM(yawMatrix, 0, -yaw, 0.0f, 1.0f, 0.0f);

        Matrix.setIdentityM(tempMatrix, 0);
        Matrix.multiplyMM(tempMatrix, 0, yawMatrix, 0, deviceMatrix, 0);

        synchronized (this) {
            // The lock keeps setTouchMatrix from changing touchMatrix in the middle of this
            // product.
            Matrix.multiplyMM(yawMatrix, 0, touchMatrix, 0, tempMatrix, 0);
        }

        Matrix.multiplyMM(tempMatrix, 0, rotationMatrix, 0, yawMatrix, 0);

        System.arraycopy(tempMatrix, 0, rotationMatrix, 0, MATRIX_SIZE);

        // A singular rotation leaves inverseMatrix as identity rather than holding stale values.
        if (!Matrix.invertM(inverseMatrix, 0, rotationMatrix, 0)) {
            Matrix.setIdentityM(inverseMatrix, 0);
        }
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setNearClip(float nearClip) {
        this.nearClip = nearClip;
        projectionDirty = true;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    /**
     * Returns the shared internal array, which the next call overwrites; mvp = projection × view.
     */
    public float[] getMvpMatrix() {
        updateProjection();
        updateViewMatrix();

        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        return mvpMatrix;
    }

    /**
     * Returns the internal array itself, so callers see later updates and any write to it changes
     * the helper's state.
     */
    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getInverseMatrix() {
        return inverseMatrix;
    }

    public float[] getOrientation() {
        return mOrientation;
    }

    public int getOrientationDegrees() {
        return orientationDegrees;
    }

    public void updateFrustum() {
        final float ratio = mRatio;
        // Example: a 1920 x 1080 viewport gives a ratio of about 1.78, so the near plane spans
        // -0.89 to 0.89 horizontally and -0.5 to 0.5 vertically, with the far plane at 500.
        Matrix.frustumM(getProjectionMatrix(), 0, -ratio / 2, ratio / 2, -0.5f, 0.5f,
                computeNearPlane(), 500);
    }

    /**
     * Angles are in degrees, as Matrix.rotateM takes them; they apply on the next getMvpMatrix.
     */
    public void setYawAndPitch(float yawInDegree, float pitchInDegree) {
        this.yaw = yawInDegree;
        this.pitch = pitchInDegree;
        rotationDirty = true;
    }

    /**
     * Clears pitch, yaw and the touch rotation; gravity stays as set.
     */
    public void reset() {
        this.pitch = 0;
        this.yaw = 0;
        Matrix.setIdentityM(touchMatrix, 0);
        rotationDirty = true;
    }

    public void setTouchMatrix(float[] matrix) {
        // Rejects null, wrong-sized input, and input whose first two elements are NaN, leaving the
        // previous touch matrix in place.
        if (matrix == null || matrix.length != MATRIX_SIZE || Float.isNaN(matrix[0])
                || Float.isNaN(matrix[1])) {
            return;
        }

        synchronized (this) {
            System.arraycopy(matrix, 0, touchMatrix, 0, MATRIX_SIZE);
        }

        rotationDirty = true;
    }

    public void setRotation(int r) {
        this.rotation = r;

        StringUtils2.newBuilder("KwaiOrientationHelper setRotation: ").append(this.rotation).toString();

        projectionDirty = true;
    }

    /**
     * Keeps the caller's array itself, not a copy, and always returns true. Marking the rotation
     * dirty too makes the next frame rebuild the product.
     */
    public boolean setGravity(float[] newGravity) {
        synchronized (this) {
            this.gravity = newGravity;
            gravityDirty = true;
            rotationDirty = true;
            return true;
        }
    }

    public void setViewport(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        mRatio = viewportWidth * 1.0f / viewportHeight;
        projectionDirty = true;

        String message = "KwaiOrientationHelper setViewport width:" + width + " height:" + height;
    }

    /**
     * Holds the values the constructor copies; any field not set keeps the default shown, which
     * matches the helper's own.
     */
    public static class OrientationHelperBuilder {
        public float eyeX = 0.0f;
        public float eyeY = 0.0f;
        public float eyeZ = 0.0f;
        public float centerX = 0.0f;
        public float centerY = 0.0f;
        public float nearClip = 1.0f;

        public OrientationHelperBuilder setEyeX(float eyeX) {
            this.eyeX = eyeX;
            return this;
        }

        public OrientationHelperBuilder setEyeY(float eyeY) {
            this.eyeY = eyeY;
            return this;
        }

        public OrientationHelperBuilder setEyeZ(float eyeZ) {
            this.eyeZ = eyeZ;
            return this;
        }

        public OrientationHelperBuilder setCenterX(float centerX) {
            this.centerX = centerX;
            return this;
        }

        public OrientationHelperBuilder setCenterY(float centerY) {
            this.centerY = centerY;
            return this;
        }

        public OrientationHelperBuilder setNearClip(float nearClip) {
            this.nearClip = nearClip;
            return this;
        }

        public OrientationHelper build() {
            return new OrientationHelper(this);
        }

    }
}
