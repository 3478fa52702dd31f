/*
 * Starts and stops preview on a legacy camera, doing nothing when no camera is held and reporting
 * any throwable as a device error instead of rethrowing it.
 */
package app.camera.config.v1;

import android.hardware.Camera;

import app.camera.sdk.core.device.PreviewControl;
import app.camera.sdk.core.error.ErrorReporter;
import app.camera.log.Logger2;

import com.webank.mbank.wecamera.error.CameraException;

public class PreviewOperator implements PreviewControl {
    public static final String TAG = "V1PreviewOperator";
    public Camera camera;

    public PreviewOperator(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void startPreview() {

        if (camera != null) {
            Logger2.d(TAG, null, "startPreview");
            try {
                // A failure here is reported with code 3 and does not propagate to the caller.
                camera.startPreview();
            } catch (Throwable e) {
                ErrorReporter.report(
                        CameraException.ofDevice(3, "start preview failed", e));
            }
        }
    }

    @Override
    public void stopPreview() {

        if (camera != null) {

            try {
                Logger2.d(TAG, null, "stopPreview");
                // A failure here is reported with code 8; unlike start, the log call sits inside
                // the try block.
                camera.stopPreview();
            } catch (Throwable e) {
                ErrorReporter.report(
                        CameraException.ofDevice(8, "stop preview failed", e));
            }
        }
    }

}
