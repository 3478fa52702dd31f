/*
 * Runs one auto-focus attempt on the camera executor and hands the boolean outcome to
 * AutoFocusResultNotifier through ThreadUtils.post, so the callback is not invoked from inside
 * this task.
 */
package app.camera;

import camera.util.ThreadUtils;
import app.camera.log.Logger2;
import app.camera.sdk.core.focus.AutoFocusCallback;

public class AutoFocusTask implements Runnable {
    public final CameraManager manager;
    public final AutoFocusCallback callback;

    public AutoFocusTask(CameraManager manager, AutoFocusCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger2.log(CameraManager.TAG, null, "execute auto focus task.");
        boolean ok = CameraManager.getDevice(manager).autoFocus();

        ThreadUtils.post(new AutoFocusResultNotifier(this, ok));
    }
}
