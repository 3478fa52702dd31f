/*
 * Provides empty bodies for every CameraListener callback, so a subclass overrides only the events
 * it needs. PreviewReadyListener, for example, overrides just the device variant of
 * onCameraOpened. Each method here does nothing and returns at once.
 */
package app.camera;

import camera.api.CameraParams;
import com.webank.mbank.wecamera.config.CameraConfig;
import app.camera.sdk.core.device.CameraDevice;
import app.camera.sdk.core.device.CameraInfo;
import preview.view.PreviewConfigurable;

/**
 * Describe: 相机监听的实现类
 */
public abstract class AbstractCameraListener implements CameraListener {

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onPreviewStarted(CameraDevice device) {

    }

    @Override
    public void onCameraOpened(CameraDevice device, CameraInfo cameraInfo,
                               CameraConfig cameraConfig) {

    }

    /**
     * Called by ZoomTask and UpdateParameterTask after they change settings, not by
     * StartCameraTask; left empty here.
     */
    @Override
    public void onCameraOpened(CameraParams cameraParams, CameraInfo cameraInfo,
                               CameraConfig cameraConfig) {

    }

    @Override
    public void onPreviewViewAttached(PreviewConfigurable previewView, CameraConfig config,
                                      CameraParams params, CameraInfo cameraInfo) {

    }

    @Override
    public void onPreviewStopping(CameraDevice device) {

    }
}
