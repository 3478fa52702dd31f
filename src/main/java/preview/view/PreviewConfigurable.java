package preview.view;

import app.sdk.media.camera.device.CameraDevice;

import com.webank.mbank.wecamera.config.feature.ScaleType;

/**
 * Lets a preview view take a scale type and be attached to a camera device.
 */
public interface PreviewConfigurable {
    void setScaleType(ScaleType type);

    void attachPreview(CameraDevice device);
}
