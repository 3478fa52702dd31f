/*
 * Camera parameter operator that saves the current exposure compensation through FRSetISObackup,
 * then sets compensation to the device minimum; ExposureRestorer reads the saved value back.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import com.tencent.youtuface.YoutuFaceReflect;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;
import app.helper.StringUtils2;

// Camera parameter operator: backs up the current exposure compensation and switches to the minimum
public class ExposureCompensationSetter implements ParamOperator {
    public final EmotionPresenter page;
    public ExposureCompensationSetter(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void apply(Camera.Parameters params, CameraHolder holder) {
        // Stays 0 if the getter throws, so 0 is what gets backed up then.
        int compensation = 0;
        try {
            compensation = params.getExposureCompensation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        YoutuFaceReflect.getInstance().FRSetISObackup(compensation);
        int minComp = params.getMinExposureCompensation();
        // Set only after the backup, so the saved value is the one from before this call.
        params.setExposureCompensation(minComp);
        StringUtils2.logIntWithTag("CameraPreview,MinExposureCompensation=", minComp, EmotionPresenter.TAG);
    }
}
