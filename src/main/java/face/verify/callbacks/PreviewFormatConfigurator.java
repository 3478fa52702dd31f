/*
 * Camera parameter operator that sets the preview format to NV21 on every camera it is applied to;
 * it reads neither the holder nor the owner presenter.
 */
package face.verify.callbacks;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;

public class PreviewFormatConfigurator implements ParamOperator {
    public final EmotionPresenter owner;

    public PreviewFormatConfigurator(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Camera.Parameters param, CameraHolder holder) {
        param.setPreviewFormat(ImageFormat.NV21);
    }
}
