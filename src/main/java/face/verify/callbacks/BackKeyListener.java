/*
 * Key listener that turns a back-key release into a cancelled verification. It passes FINISHED to
 * the status controller, marks the config as finished, and sends a failed result with code 41000
 * to any registered result listener. It then cancels the timer view when the presenter state is 0
 * and closes the hosting activity. Other keys and key-down events return false, so the view's
 * default handling still runs.
 */
package face.verify.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.ui.FaceVerifyStatus;

public class BackKeyListener implements View.OnKeyListener {
    public final EmotionPresenter owner;

    public BackKeyListener(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_UP is matched, so one press is handled once rather than on both its down and
        // up events.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            EmotionPresenter.getStatusController(owner).a(FaceVerifyStatus.a_2.FINISHED);
            EmotionPresenter.getVerifyConfig(owner).setIsFinishedVerify(true);
            // The result listener is optional; without one, the cancel still marks the flow
            // finished and closes the activity.
            if (null != EmotionPresenter.getVerifyConfig(owner).getWbFaceVerifyResultListener()) {
                WbFaceVerifyResult errorResult = new WbFaceVerifyResult();
                errorResult.setIsSuccess(false);
                errorResult.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("手机返回键：用户验证中取消");
                errorResult.setError(error);
                EmotionPresenter.getVerifyConfig(owner).getWbFaceVerifyResultListener().onFinish(errorResult);
            }
            if (EmotionPresenter.getState(owner) == 0) {
                EmotionPresenter.getTimerView(owner).cancel();
            }

            if (owner.getActivity() != null) {
                owner.getActivity().finish();
            }
            return true;
        }
        return false;
    }
}
