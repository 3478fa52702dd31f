/*
 * Declares how a preview view gets a scale type and is bound to a camera device.
 */
package preview.view;

import app.camera.sdk.core.device.CameraDevice;

import com.webank.mbank.wecamera.config.feature.ScaleType;

public interface PreviewConfigurable {
    void setScaleType(ScaleType type);

    void attachPreview(CameraDevice device);
}
