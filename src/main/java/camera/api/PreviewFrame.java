/*
 * Immutable-by-convention record of one preview frame: raw bytes, dimensions, a Size and the
 * camera facing, exposed as public fields and getters.
 */
package camera.api;

import app.camera.config.size.Size;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class PreviewFrame {

    public byte[] data;

    public int height;

    public int width;

    public Size size;

    public CameraFacing facing;

    /**
     * Arguments come width before height; size is stored apart from width and height and is not
     * checked against them.
     */
    public PreviewFrame(Size size, byte[] data, int width, int height, CameraFacing facing) {
        this.size = size;
        this.data = data;
        this.height = height;
        this.width = width;
        this.facing = facing;
    }

    public byte[] getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Size getSize() {
        return size;
    }

    public CameraFacing getFacing() {
        return facing;
    }
}
