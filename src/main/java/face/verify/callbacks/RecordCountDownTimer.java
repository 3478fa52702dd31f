/*
 * Countdown that logs "record" on every tick and calls WeMediaManager.j.stop(true) once it
 * elapses. Tick spacing and total length come from the constructor arguments.
 */
package face.verify.callbacks;

import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import app.face.verify.common.CountDownBase;

public class RecordCountDownTimer extends CountDownBase {
    public final EmotionPresenter owner;

    public RecordCountDownTimer(EmotionPresenter owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        WLogger.i(EmotionPresenter.TAG, "record");
    }

    @Override
    public void onFinish() {
        WLogger.i(EmotionPresenter.TAG, "record finish");
        WeMediaManager.j.stop(true);
    }
}
