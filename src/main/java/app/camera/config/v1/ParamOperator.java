/*
 * Contract for a step that edits the camera parameters it receives.
 */
package app.camera.config.v1;

import android.hardware.Camera;

import app.camera.config.ParamItem;

public interface ParamOperator extends ParamItem {
    void apply(Camera.Parameters parameters, CameraHolder cameraHolder);
}
