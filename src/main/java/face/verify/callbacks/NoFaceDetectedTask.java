/*
 * Runs on the main handler when no face is seen during SybeRo detection and resets the flow to
 * face finding, unless the presenter state is 1 or 2, in which case it only logs. The reset sets
 * state to -1 and mirrors it into the last state and the face view. It also cancels the timer view
 * and shows it again, sets app brightness to 255, and passes FINDFACE to the status controller.
 */
package face.verify.callbacks;

import android.view.View;

import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

public class NoFaceDetectedTask implements Runnable {
    public final NoFaceListener owner;

    public NoFaceDetectedTask(NoFaceListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("SybeRoFragment onDetectNoFaceInSybeRo mState=").append(EmotionPresenter.getState(owner.owner)).toString());

        if (EmotionPresenter.getState(owner.owner) != 2 &&
                EmotionPresenter.getState(owner.owner) != 1) {

            EmotionPresenter.getTimerView(owner.owner).setVisibility(View.INVISIBLE);
            EmotionPresenter.setState(owner.owner,-1);
            // Last state is copied after setState, so both end up holding -1.
            EmotionPresenter.setLastState(owner.owner,EmotionPresenter.getState(owner.owner));
            EmotionPresenter.getFaceView(owner.owner).setState(EmotionPresenter.getState(owner.owner));
            EmotionPresenter.getTimerView(owner.owner).cancel();
            EmotionPresenter.getTimerView(owner.owner).setVisibility(View.VISIBLE);
            YTUtils.setAppBrightness(owner.owner.getActivity(), 255);
            EmotionPresenter.getStatusController(owner.owner).a(FaceVerifyStatus.a_2.FINDFACE);
        } else {
            WLogger.d(EmotionPresenter.TAG, StringUtils2.newBuilder("mState=").append(EmotionPresenter.getState(owner.owner)).append(",no need reset").toString());
        }
    }
}
