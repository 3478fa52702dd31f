/*
 * Pushes a list of parameter steps to a camera in insertion order, committing each step with its
 * own setParameters call so that one failing step does not stop the rest.
 */
package app.camera.config.v1;

import android.hardware.Camera;

import app.camera.sdk.core.error.ErrorReporter;
import app.camera.log.Logger2;

import com.webank.mbank.wecamera.error.CameraException;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the added operators to the camera one by one, in the order they were added.
 * A setting that fails is rolled back to the parameters read before it.
 *
 */
public class ParasOperator {

    public static final String TAG = "V1ParasOperator";

    public List<ParamOperator> operators;

    public ParasOperator() {
        operators = new ArrayList<>();
    }

    public void addOperator(ParamOperator paramOperator) {
        // contains relies on equals, so null and an operator already present are ignored, and the
        // earlier entry keeps its position.
        if (paramOperator != null && !operators.contains(paramOperator)) {
            operators.add(paramOperator);
        }
    }

    public void removeOperator(ParamOperator paramOperator) {
        if (paramOperator != null && operators.contains(paramOperator)) {
            operators.remove(paramOperator);
        }
    }


    public void applyToCamera(CameraHolder cameraHolder) {
        Camera mCamera = cameraHolder.getCamera();
        for (int i = 0; i < operators.size(); i++) {
            // Two separate reads: the first stays untouched as the rollback snapshot, the second
            // is edited by the operator, and each pass reads afresh so later steps see what
            // earlier ones committed.
            Camera.Parameters oldParameters = mCamera.getParameters();
            Camera.Parameters parameters = mCamera.getParameters();
            operators.get(i).apply(parameters, cameraHolder);

            try {
                mCamera.setParameters(parameters);
                Logger2.d(TAG, null, "set config success.");
            } catch (Exception e) {
                Logger2.e(TAG, null, "set config failed,rollback:" + oldParameters, new Object[0]);
                if (oldParameters != null) {
                    mCamera.setParameters(oldParameters);
                }
                ErrorReporter.report(
                        CameraException.ofDevice(22, "update camera config failed.", e)
                );
            }

        }
    }
}
