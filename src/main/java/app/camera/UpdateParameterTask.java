/*
 * Applies a requested parameter selection to the open device and reports the resulting params and
 * config through the CameraParams overload of onCameraOpened, together with the camera recorded by
 * StartCameraTask.
 */
package app.camera;

import app.camera.config.SelectorPair;
import app.camera.log.Logger2;
import com.webank.mbank.wecamera.config.CameraConfig;

public class UpdateParameterTask implements Runnable {
    public final CameraManager manager;
    public final SelectorPair parameterRequest;

    public UpdateParameterTask(CameraManager manager, SelectorPair request) {
        this.manager = manager;
        this.parameterRequest = request;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute update parameter task.");
        CameraConfig config = CameraManager.getDevice(manager).createConfig(parameterRequest.toBuilder());
        // Not the device overload, so PreviewReadyListener does not react to it.
        CameraManager.getListeners(manager).onCameraOpened(CameraManager.getDevice(manager).getCameraParams(),
                CameraManager.getOpenedCamera(manager), config);
    }
}
