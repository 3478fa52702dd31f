/*
 * Camera parameter operator that puts back the exposure compensation saved by
 * ExposureCompensationSetter and releases the auto white balance lock that WhiteBalanceLocker
 * sets.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import com.tencent.youtuface.YoutuFaceReflect;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;

// Camera parameter operator: restores exposure compensation from backup, unlocks WB
public class ExposureRestorer implements ParamOperator {
    public final EmotionPresenter page;
    public ExposureRestorer(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void apply(Camera.Parameters params, CameraHolder holder) {
        int restoredIso = (int) YoutuFaceReflect.getInstance().FRGetISObackup();
        // Both calls share one try, so if setting the compensation throws, the white balance stays
        // locked.
        try {
            params.setExposureCompensation(restoredIso);
            params.setAutoWhiteBalanceLock(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
