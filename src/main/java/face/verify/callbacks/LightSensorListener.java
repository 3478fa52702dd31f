/*
 * Sensor listener that reads the lux value, caps it, pushes it to the page's light probe and lux
 * text, and, when the probe reports a light sensor, compares it with the probe's threshold to set
 * the page's light state and stable flag. A null event or sensor is logged, shown in the info view
 * when displayInfoInUI is on, and then ignored.
 */
package face.verify.callbacks;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

// Listens to the light sensor and compares the lux against the configured threshold
public class LightSensorListener implements SensorEventListener {
    public final EmotionPresenter page;
    public LightSensorListener(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            WLogger.e(EmotionPresenter.TAG, "light event is null");
            if (FaceVerifyConfig.a_2.a.displayInfoInUI()) {
                EmotionPresenter.getLightInfoView(page).setText("light event is null");
            }
            return;
        }
        if (event.sensor == null) {
            WLogger.e(EmotionPresenter.TAG, "light event.sensor is null");
            if (FaceVerifyConfig.a_2.a.displayInfoInUI()) {
                EmotionPresenter.getLightInfoView(page).setText("light event.sensor is null");
            }
            return;
        }
        // Type 5 is Sensor.TYPE_LIGHT, so readings from any other sensor are ignored.
        if (event.sensor.getType() != 5) return;

        WLogger.d(EmotionPresenter.TAG, "\u83b7\u53d6\u5149\u7ebf\u5f3a\u5ea6");
        final float lux = event.values[0];
        WLogger.d(EmotionPresenter.TAG, "lux=" + lux);
        float displayLux = lux;
        // Caps the value passed on at 100000, so an event of 150000 gives 100000 for setLux and
        // the text "100000"; the log above keeps the raw lux.
        if (displayLux > 100000) displayLux = 100000;
        EmotionPresenter.getLightProbe(page).setLux(displayLux);
        EmotionPresenter.setLuxText(page, String.valueOf((int) displayLux));
        if (FaceVerifyConfig.a_2.a.displayInfoInUI()) {
            EmotionPresenter.getLightInfoView(page).setText(StringUtils2.newBuilder("lightDiffLux =").append(EmotionPresenter.getLuxValue(page)).toString());
        }
        if (EmotionPresenter.getLightProbe(page).isLightSensor()) {
            WLogger.d(EmotionPresenter.TAG, "\u6709\u5149\u7ebf\u4f20\u611f\u5668\uff0c\u9700\u8981\u6bd4\u8f83\u5149\u7ebf");
            // getLightLux must hold a parseable number or parseFloat throws; with a threshold of
            // "50", a reading of 80 takes this branch and 50 itself takes the else branch.
            if (Float.compare(displayLux, Float.parseFloat(EmotionPresenter.getLightProbe(page).getLightLux())) > 0) {
                // State 8 and stable false are set only while tracking is on; the else branch sets
                // state 0 and stable true only while it is off.
                if (EmotionPresenter.isLightTracking(page)) {
                    WLogger.d(EmotionPresenter.TAG, "\u5149\u7ebf\u7531\u6697\u53d8\u4eae\u4e86");
                    EmotionPresenter.setLightState(page, 8);
                    EmotionPresenter.setLightStable(page, false);
                }
            } else {
                WLogger.i(EmotionPresenter.TAG, "\u592a\u6697\u6216\u4e0d\u5747\u5300");
                if (!EmotionPresenter.isLightTracking(page)) {
                    EmotionPresenter.setLightState(page, 0);
                    EmotionPresenter.setLightStable(page, true);
                }
            }
        } else {
            WLogger.d(EmotionPresenter.TAG, "\u6ca1\u6709\u5149\u7ebf\u4f20\u611f\u5668\uff0c\u4e0d\u6bd4\u8f83\u5149\u7ebf");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
