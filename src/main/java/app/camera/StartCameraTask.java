/*
 * Opens the camera for the manager's facing and brings it to a running preview on the executor
 * thread, telling listeners at each stage. It marks the manager as previewing, builds the config,
 * sets rotation from the display and reports the open. It then creates a new frame dispatcher,
 * starting it only if frame listeners exist, attaches the preview view and starts the preview.
 */
package app.camera;

import app.camera.log.Logger2;
import camera.api.FrameListener;
import camera.util.CameraUtils;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.error.CameraException;
import app.camera.sdk.core.error.ErrorReporter;
import app.camera.sdk.core.device.CameraInfo;

public class StartCameraTask implements Runnable {

    public final CameraManager manager;

    public StartCameraTask(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute start camera task.");

        CameraInfo cameraInfo = CameraManager.getDevice(manager).openCamera(CameraManager.getFacing(manager));
        if (cameraInfo == null) {
            // On a null open result the fatal error is reported and nothing else runs: previewing
            // stays false, no listener is called and this attempt does not count down openLatch.
            ErrorReporter.report(CameraException.ofFatal(1,
                    "get camera failed.", null));
            return;

        }
        CameraManager.setOpenedCamera(manager, cameraInfo);
        // Set before the preview actually starts, so a StartPreviewCallbackTask queued after this
        // task finds it true.
        CameraManager.setPreviewing(manager, true);

        CameraConfig config = CameraManager.getDevice(manager).createConfig(CameraManager.getFeatureConfig(manager));

        CameraManager.getDevice(manager).configureRotation(CameraManager.getFeatureConfig(manager).getScoreChooser(),
                CameraUtils.getDisplayRotationDegrees(CameraManager.getContext(manager)));

        CameraManager.getListeners(manager).onCameraOpened(CameraManager.getDevice(manager),
                cameraInfo, config);
        CameraManager.getPreviewView(manager).setScaleType(CameraManager.getScaleType(manager));

        // Each start replaces the previous dispatcher with a new one, and every stored frame
        // listener is registered on it.
        CameraManager.setFrameDispatcher(manager, CameraManager.getDevice(manager).createController());
        if (CameraManager.getFrameListeners(manager).size() > 0) {
            for (int i = 0; i < CameraManager.getFrameListeners(manager).size(); i++) {
                CameraManager.getFrameDispatcher(manager).addFrameListener(
                        (FrameListener) CameraManager.getFrameListeners(manager).get(i));
            }

            // Started only when listeners exist; otherwise frameCallbackStarted stays false and
            // startFrameCallback can start it later.
            CameraManager.getFrameDispatcher(manager).start();
            CameraManager.setFrameCallbackStarted(manager, true);
        }

        CameraManager.getPreviewView(manager).attachPreview(CameraManager.getDevice(manager));
        CameraManager.getListeners(manager).onPreviewViewAttached(CameraManager.getPreviewView(manager),
                config, CameraManager.getDevice(manager).getCameraParams(), CameraManager.getOpenedCamera(manager));
        CameraManager.getDevice(manager).startPreview();

        CameraManager.getListeners(manager).onPreviewStarted(CameraManager.getDevice(manager));
    }
}
