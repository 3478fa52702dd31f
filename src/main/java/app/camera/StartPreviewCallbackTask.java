/*
 * Starts frame delivery on the current dispatcher only while previewing, only if it exists and
 * only once; the flag is set first, so a repeated request is a no-op.
 */
package app.camera;

import app.camera.log.Logger2;

public class StartPreviewCallbackTask implements Runnable {
    public final CameraManager manager;

    public StartPreviewCallbackTask(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute start preview callback task.");

        if (manager.isPreviewing() && !CameraManager.isFrameCallbackStarted(manager) && CameraManager.getFrameDispatcher(manager) != null) {
            CameraManager.setFrameCallbackStarted(manager, true);
            CameraManager.getFrameDispatcher(manager).start();
        }
    }
}
