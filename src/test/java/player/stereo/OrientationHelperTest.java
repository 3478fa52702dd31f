package player.stereo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.opengl.Matrix;

import org.junit.Test;

/**
 * Posture classification from the rotation built out of yaw, pitch, touch and gravity input.
 */
public class OrientationHelperTest {
    @Test
    public void sidewaysPostureStaysFromFrameToFrame() {
        OrientationHelper helper = OrientationHelper.builder().build();
        float[] touch = new float[OrientationHelper.MATRIX_SIZE];
        Matrix.setRotateM(touch, 0, 90, 0, 0, 1);
        helper.setTouchMatrix(touch);

        helper.getMvpMatrix();
        assertEquals(OrientationHelper.MODE_2, helper.deviceOrientation);
        helper.getMvpMatrix();
        assertEquals(OrientationHelper.MODE_2, helper.deviceOrientation);
    }

    @Test
    public void gravityTurnsTheViewLikeTheSameYaw() {
        OrientationHelper byGravity = OrientationHelper.builder().build();
        byGravity.getMvpMatrix();
        byGravity.setGravity(new float[] {30, 0, 0});
        OrientationHelper byYaw = OrientationHelper.builder().build();
        byYaw.getMvpMatrix();
        byYaw.setYawAndPitch(30, 0);

        byYaw.getMvpMatrix();
        byGravity.getMvpMatrix();
        assertArrayEquals(byYaw.getViewMatrix(), byGravity.getViewMatrix(), 1e-5f);
    }
}
