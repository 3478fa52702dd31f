/*
 * Receives each preview frame and submits its processing to the preview manager's executor instead
 * of handling it on the callback thread.
 */
package app.camera.config.v1;

import android.hardware.Camera;

public class FrameCallback implements Camera.PreviewCallback {

    public final PreviewManager manager;

    public FrameCallback(PreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        PreviewManager.getExecutor(

                this.manager).submit(new FrameProcessTask(this, data)

        );
    }
}
