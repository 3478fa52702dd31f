/*
 * Carries frame bytes, camera facing and rotation in degrees from the source task to each
 * Transformer. BitmapDecoder passes facing and rotation to CameraUtils.createTransformMatrix.
 */
package image.loader;

import android.graphics.Matrix;

import camera.util.CameraUtils;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

/**
 * Frame bytes together with the camera facing and rotation.
 */
public class FrameData {
    public byte[] data;
    public CameraFacing facing;
    public int rotation;

    public byte[] getData() {
        return data;
    }

    /**
     * Setters return this, so a frame can be built as new
     * FrameData().setData(d).setFacing(f).setRotation(90).
     */
    public FrameData setData(byte[] data) {
        this.data = data;
        return this;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public FrameData setFacing(CameraFacing facing) {
        this.facing = facing;
        return this;
    }

    public int getRotation() {
        return rotation;
    }

    public FrameData setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public static Matrix createTransformMatrix(CameraFacing facing, int rotation) {
        return CameraUtils.createTransformMatrix(facing, rotation);
    }
}
