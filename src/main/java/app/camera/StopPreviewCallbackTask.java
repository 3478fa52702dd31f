/*
 * Pauses frame delivery without touching the preview: stops the dispatcher only while previewing
 * and only if it was started, clearing the flag first so startFrameCallback can resume it later.
 */
package app.camera;

import app.camera.log.Logger2;

public class StopPreviewCallbackTask implements Runnable {
    public final CameraManager manager;

    public StopPreviewCallbackTask(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute stop preview callback task.");

        if (manager.isPreviewing() && CameraManager.isFrameCallbackStarted(manager) && CameraManager.getFrameDispatcher(manager) != null) {
            CameraManager.setFrameCallbackStarted(manager, false);
            CameraManager.getFrameDispatcher(manager).stop();
        }
    }
}
