/*
 * Camera parameter operator that applies the page's metering areas, read from the page each time
 * apply runs rather than fixed at construction.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;

// Camera parameter operator: sets metering areas
public class MeteringAreaUpdater implements ParamOperator {
    public final EmotionPresenter page;
    public MeteringAreaUpdater(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void apply(Camera.Parameters parameters, CameraHolder cameraHolder) {
        parameters.setMeteringAreas(EmotionPresenter.getMeteringAreas(page));
    }
}
