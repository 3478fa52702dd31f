/*
 * Copies the frame-rate range from the camera configuration into the legacy camera parameters
 * during a configuration pass.
 */
package app.camera.config.v1;

import android.hardware.Camera;

import app.camera.config.size.IntRange;
import app.camera.log.Logger2;

import com.webank.mbank.wecamera.config.CameraConfig;

public class FpsRangeOperator implements ParamOperator {

    public final SingleParamOperator singleParamOperator;

    public final CameraConfig cameraConfig;


    public FpsRangeOperator(SingleParamOperator singleParamOperator,
                            CameraConfig cameraConfig) {
        this.singleParamOperator = singleParamOperator;
        this.cameraConfig = cameraConfig;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraHolder cameraHolder) {
        Logger2.d("V1SingParaOperator", null, "start config fps.");

        IntRange fpsRange = this.cameraConfig.hYa();

        // A null range skips the call, so the device keeps its current range; otherwise min and
        // max pass through unchanged, e.g. a range of 15000 to 30000 becomes
        // setPreviewFpsRange(15000, 30000).
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange.min(), fpsRange.max());
        }
    }
}
