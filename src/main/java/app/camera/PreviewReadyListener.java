/*
 * Internal listener that each CameraManager registers on itself: on the device variant of
 * onCameraOpened it stores the camera's feature holder and releases openLatch, unblocking
 * awaitFeatureHolder.
 */
package app.camera;

import com.webank.mbank.wecamera.config.CameraConfig;
import app.camera.sdk.core.device.CameraDevice;
import app.camera.sdk.core.device.CameraInfo;

public class PreviewReadyListener extends AbstractCameraListener {
    public final CameraManager manager;

    public PreviewReadyListener(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCameraOpened(CameraDevice device, CameraInfo cameraInfo, CameraConfig config) {
        // Stored before countDown, so the waiting thread reads the new value.
        CameraManager.setCameraFeatureHolder(manager, cameraInfo.getFeatureHolder());
        CameraManager.getOpenLatch(manager).countDown();
    }

}
