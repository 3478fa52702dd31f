/*
 * Sets the device zoom to the queued level, then notifies listeners through the CameraParams
 * overload of onCameraOpened with the device's current params and a config from
 * createConfig(null), so they can react to the change.
 */
package app.camera;

import app.camera.log.Logger2;

public class ZoomTask implements Runnable {
    public final CameraManager manager;
    public final float zoomLevel;

    public ZoomTask(CameraManager manager, float zoomLevel) {
        this.manager = manager;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute zoom task.");
        CameraManager.getDevice(manager).setZoom(zoomLevel);
        CameraManager.getListeners(manager).onCameraOpened(CameraManager.getDevice(manager)
                        .getCameraParams(), CameraManager.getOpenedCamera(manager),
                CameraManager.getDevice(manager).createConfig(null));
    }
}
