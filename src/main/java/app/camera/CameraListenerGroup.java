/*
 * Fans each camera event out to a list of listeners, letting CameraManager treat many listeners as
 * one. Open, attach and start events go to listeners in the order they were added. Stop and close
 * events go in reverse, so the first listener added is the first to hear of setup and the last to
 * hear of teardown. Adding ignores null and duplicates.
 */
package app.camera;

import camera.api.CameraParams;
import com.webank.mbank.wecamera.config.CameraConfig;
import app.camera.sdk.core.device.CameraDevice;
import app.camera.sdk.core.device.CameraInfo;
import preview.view.PreviewConfigurable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来管理 相机状态监听
 */
public class CameraListenerGroup implements CameraListener {

    public List<CameraListener> listeners;

    public CameraListenerGroup() {
        listeners = new ArrayList<>();
    }

    @Override
    public void onCameraClosed() {
        // Reverse order: with listeners [A, B], B is told of the close before A.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onCameraClosed();
        }
    }

    @Override
    public void onCameraOpened(CameraDevice device, CameraInfo cameraInfo, CameraConfig config) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraOpened(device, cameraInfo, config);
        }
    }

    @Override
    public void onCameraOpened(CameraParams cameraParams, CameraInfo cameraInfo, CameraConfig config) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraOpened(cameraParams, cameraInfo, config);
        }
    }

    @Override
    public void onPreviewViewAttached(PreviewConfigurable previewView, CameraConfig cameraConfig,
                                      CameraParams cameraParams, CameraInfo cameraInfo) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPreviewViewAttached(previewView, cameraConfig, cameraParams, cameraInfo);
        }
    }

    @Override
    public void onPreviewStarted(CameraDevice device) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPreviewStarted(device);
        }
    }

    @Override
    public void onPreviewStopping(CameraDevice device) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onPreviewStopping(device);
        }
    }

    public CameraListenerGroup addListener(CameraListener listener) {
        // contains uses equals, so a second equal listener is not added; the list keeps insertion
        // order, which decides dispatch order.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }

        return this;
    }

    public CameraListenerGroup removeListener(CameraListener listener) {
        // Null or unknown listeners are ignored; otherwise the first equal entry is removed.
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }

        return this;
    }
}
