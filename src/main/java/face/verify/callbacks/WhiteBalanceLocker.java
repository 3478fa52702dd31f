/*
 * Camera parameter operator that locks auto white balance; ExposureRestorer unlocks it again.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;

// Camera parameter operator: locks white balance
public class WhiteBalanceLocker implements ParamOperator {
    public final EmotionPresenter page;
    public WhiteBalanceLocker(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void apply(Camera.Parameters parameters, CameraHolder cameraHolder) {
        // Exceptions are printed and swallowed, so apply never fails because of the lock.
        try {
            parameters.setAutoWhiteBalanceLock(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
