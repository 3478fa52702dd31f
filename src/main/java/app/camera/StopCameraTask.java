/*
 * Runs on the camera executor, so any task queued earlier finishes before teardown begins;
 * afterward previewing is false and any picture taker has been cancelled and cleared.
 */
package app.camera;

import app.camera.log.Logger2;
import app.camera.sdk.core.capture.PictureTaker;

/**
 * Tears down in reverse order of StartCameraTask: listeners are warned, preview stops, frame
 * delivery stops, then the device closes.
 */
public class StopCameraTask implements Runnable {

    public final CameraManager manager;

    public StopCameraTask(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute stop camera task.");

        CameraManager.getListeners(manager).onPreviewStopping(CameraManager.getDevice(manager));

        CameraManager.getDevice(manager).stopPreview();
        CameraManager.setPreviewing(manager, false);
        // Stopped only if it was started, so a camera whose frames never flowed gets no stop call;
        // the dispatcher object itself is kept.
        if (CameraManager.isFrameCallbackStarted(manager) && CameraManager.getFrameDispatcher(manager) != null) {
            CameraManager.setFrameCallbackStarted(manager, false);
            CameraManager.getFrameDispatcher(manager).stop();
        }

        CameraManager.getDevice(manager).close();
        CameraManager.getListeners(manager).onCameraClosed();
        // Cancelled only after the device has closed, then cleared.
        if (CameraManager.getPictureTaker(manager) != null) {
            CameraManager.getPictureTaker(manager).cancel();
            CameraManager.setPictureTaker(manager, (PictureTaker) null);
        }
    }
}
