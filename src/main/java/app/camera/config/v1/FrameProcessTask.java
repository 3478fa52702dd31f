/*
 * Runs on the preview manager's executor, joining the raw bytes with details read from the manager
 * and dispatching the resulting frame back through it.
 */
package app.camera.config.v1;

import camera.api.PreviewFrame;

/**
 * Wraps the raw preview data in a frame and hands it to the preview manager.
 */
public class FrameProcessTask implements Runnable {

    /**
     * Used only to reach the manager that owns the size, camera info, format and dispatch.
     */
    public final FrameCallback frameCallback;

    public final byte[] data;

    public FrameProcessTask(FrameCallback frameCallback, byte[] data) {
        this.frameCallback = frameCallback;
        this.data = data;
    }

    @Override
    public void run() {
        // Size, facing, format and orientation are read when the task runs, not when the frame
        // arrived; the byte array is the same reference the callback passed in.
        PreviewFrame previewFrame = new PreviewFrame(
                PreviewManager.getPreviewSize(frameCallback.manager),
                data,
                PreviewManager.getCameraInfo(frameCallback.manager).getFacing(),
                PreviewManager.getImageFormat(frameCallback.manager),
                PreviewManager.getCameraInfo(frameCallback.manager).getOrientation()
        );

        PreviewManager.dispatchFrame(frameCallback.manager, previewFrame);
    }
}
