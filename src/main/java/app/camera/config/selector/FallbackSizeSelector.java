/*
 * Picks a picture size through CameraUtils.findPictureSize, using the camera's preview sizes, the
 * chosen preview size and a wanted size adjusted to orientation, with 640x480 when nothing is
 * found.
 */
package app.camera.config.selector;

import android.content.Context;
import app.camera.config.Selector;
import app.camera.config.size.Size;
import camera.util.CameraUtils;
import app.camera.device.CameraInfo;

import java.util.List;

public class FallbackSizeSelector implements Selector<Size> {
    public static final int DEFAULT_WIDTH = 640;
    public static final int DEFAULT_HEIGHT = 480;

    public Size size;

    public Context mContext;

    public FallbackSizeSelector(Context context) {
        this.mContext = context;
    }

    public FallbackSizeSelector setSize(Size size) {
        this.size = size;
        return this;
    }

    @Override
    public Size select(List<Size> list, CameraInfo info) {
        // Expects info to carry a SelectionResult already filled with preview sizes and the chosen
        // preview size.
        List<Size> previewSizes = info.getSelectionResult().getPreviewSizes();
        int cameraOrientation = info.getOrientation();
        int displayRotation = CameraUtils.getDisplayRotationDegrees(this.mContext);
        // Example: camera orientation 90 and display rotation 0 differ modulo 180, so a wanted
        // 1920x1080 becomes 1080x1920.
        Size targetSize = this.size;
        // swap the wanted size when camera and display are not oriented alike
        if (cameraOrientation % 180 != displayRotation % 180) {
            // This swaps a local copy, so the stored size stays the same across calls.
            targetSize = new Size(this.size.getHeight(), this.size.getWidth());
        }

        Size pictureSize = CameraUtils.findPictureSize(previewSizes, list, info.getSelectionResult().getPreviewSize(), targetSize);
        // When findPictureSize returns null, a new 640x480 Size is returned instead.
        return pictureSize == null ? new Size(DEFAULT_WIDTH, DEFAULT_HEIGHT) : pictureSize;
    }
}
