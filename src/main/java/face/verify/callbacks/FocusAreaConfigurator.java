/*
 * Camera parameter operator that sets a single focus area when the device reports support for at
 * least one. The area is built from HeadBorderView.a(activity) with weight 900, and devices
 * reporting zero focus areas are left untouched.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.normal.tools.WLogger;

import app.camera.config.v1.CameraHolder;
import app.camera.config.v1.ParamOperator;

import java.util.ArrayList;
import java.util.List;

public class FocusAreaConfigurator implements ParamOperator {
    public final EmotionPresenter owner;

    public FocusAreaConfigurator(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Camera.Parameters param, CameraHolder holder) {
        if (param.getMaxNumFocusAreas() > 0) {
            WLogger.d(EmotionPresenter.TAG, "camera support set FocusAreas");

            List<Camera.Area> focusArea = new ArrayList<>();
            // Camera.Area weights must lie between 1 and 1000; 900 falls within that range.
            Camera.Area mArea = new Camera.Area(HeadBorderView.a(owner.getActivity()), 900);
            focusArea.add(mArea);
            param.setFocusAreas(focusArea);
        }
    }
}
