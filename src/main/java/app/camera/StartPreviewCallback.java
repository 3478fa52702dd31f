package app.camera;

import app.camera.device.CameraDevice;

/**
 * Listener added to the outgoing device by CameraController.openDevice; it hands control to the
 * new device once the old one reports it has closed.
 */
public class StartPreviewCallback extends AbstractCameraListener {
    public final CameraController controller;
    public final CameraManager thread;

    public StartPreviewCallback(CameraController controller, CameraManager thread) {
        this.controller = controller;
        this.thread = thread;
    }

    // the old device has stopped: switch the controller to the new one and start it
    @Override
    public void onCameraClosed() {
        controller.device = thread;
        thread.start();
    }

    @Override
    public void onPreviewStopping(CameraDevice camera) {
        // The preview taker belonged to the stopping device, so it is dropped before any pending
        // recorder is cancelled.
        controller.preview = null;
        controller.stopFocus();
    }
}
