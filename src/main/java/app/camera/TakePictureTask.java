/*
 * Captures one frame on the camera executor, optionally focusing first, and returns it through the
 * FutureTask made by takePictureWithConfig.
 */
package app.camera;

import app.camera.log.Logger2;
import app.helper.StringUtils2;
import image.loader.FrameData;
import image.loader.LoadConfig;

import java.util.concurrent.Callable;

public class TakePictureTask implements Callable<FrameData> {
    public final CameraManager manager;
    public final LoadConfig pictureRequest;

    public TakePictureTask(CameraManager manager, LoadConfig pictureRequest) {
        this.manager = manager;
        this.pictureRequest = pictureRequest;
    }

    @Override
    public FrameData call() throws Exception {
        Logger2.log(CameraManager.TAG, null, "execute take picture task.");

        if (this.pictureRequest.isEnabled()) {
            // Up to getSampleSize focus attempts, stopping at the first success: with 3, results
            // false then true make two attempts, and with 0 none are made. Capture goes ahead even
            // if every attempt failed.
            for (int i = 0; i < pictureRequest.getSampleSize(); i++) {
                Logger2.log(CameraManager.TAG, null, StringUtils2.builderOf("auto focus (")
                        .append(i + 1).append(") times.").toString());
                if (CameraManager.getDevice(manager).autoFocus()) {
                    break;
                }
            }
        }

        FrameData frameData = CameraManager.getDevice(manager).capture();

        CameraManager.getDevice(manager).startPreview();

        return frameData;
    }
}
