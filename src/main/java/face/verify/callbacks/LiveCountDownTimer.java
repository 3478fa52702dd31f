/*
 * Countdown that ignores ticks. When it elapses, it sets the presenter's text view to R.string.ych
 * and passes SYBERO to the status controller.
 */
package face.verify.callbacks;

import com.webank.facelight.R;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;

import app.face.verify.common.CountDownBase;

public class LiveCountDownTimer extends CountDownBase {
    public final EmotionPresenter owner;

    public LiveCountDownTimer(EmotionPresenter owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        EmotionPresenter.getTextView(owner).setText(R.string.ych);
        WLogger.d(EmotionPresenter.TAG, "countDown FINISH, goning to sybero");
        // Entering SYBERO here is what starts the live detection phase once the countdown
        // elapses.
        EmotionPresenter.getStatusController(owner).a(FaceVerifyStatus.a_2.SYBERO);
    }
}
