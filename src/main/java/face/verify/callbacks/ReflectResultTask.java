/*
 * Applies a face-compare response to the presenter held in FaceCompareCallback.page. It copies
 * code and message, then, when a result is present, sign, retry, live rate and similarity, and
 * chooses between onVerifySuccess with the callback's tag and an error screen. Face code "0" means
 * success, and any other non-null code shows a compare-server error. A null response, a null
 * result or a null face code each record code 51200 and show a compare-network error.
 */
package face.verify.callbacks;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

public class ReflectResultTask implements DynamicWave.a_2 {
    public final FaceCompareCallback owner;
    public final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;

    public ReflectResultTask(FaceCompareCallback owner, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void a() {
        if (response != null) {
            GetFaceCompareResultReflectMode.Result result = response.result;
            // Stored before the result check, so even the null-result branch first records the
            // server's code and message, then replaces them with 51200.
            EmotionPresenter.setCode(owner.page,response.code);
            EmotionPresenter.setMessage(owner.page,response.msg);
            // Logged before result is examined, so the face code and message appear in the log
            // even when result turns out null.
            WLogger.i(EmotionPresenter.TAG, StringUtils2.newBuilder("Reflect Mode upload success! faceCode:").append(EmotionPresenter.getFaceCode(owner.page)).append("; faceMsg:").append(EmotionPresenter.getFaceMsg(owner.page)).toString());

            if (result != null) {
                WLogger.i(EmotionPresenter.TAG, StringUtils2.newBuilder("Reflect Mode upload success! sign=").append(result.sign).append("; retry=").append(result.retry).toString());
                EmotionPresenter.setSign(owner.page,result.sign);
                // retry is overwritten only when present; an absent retry leaves the earlier value
                // in the presenter.
                if (null != result.retry) {
                    EmotionPresenter.setRetry(owner.page,result.retry);
                }
                EmotionPresenter.setLiveRate(owner.page,result.liveRate);
                EmotionPresenter.setSimilarity(owner.page,result.similarity);

                // A null live rate or similarity is replaced with a fixed placeholder string.
                if (EmotionPresenter.getLiveRate(owner.page) == null) {
                    EmotionPresenter.setLiveRate(owner.page,"分数为空");
                }

                if (EmotionPresenter.getSimilarity(owner.page) == null) {
                    EmotionPresenter.setSimilarity(owner.page,"分数为空");
                }

                if (null != EmotionPresenter.getFaceCode(owner.page)) {
                    // equals("0") is exact, so a code such as "00" is treated as a failure.
                    if (EmotionPresenter.getFaceCode(owner.page).equals("0")) {
                        WLogger.i(EmotionPresenter.TAG, "Reflect Mode verify success");
                        EmotionPresenter.onVerifySuccess(owner.page,owner.tag);
                    } else {
                        WLogger.i(EmotionPresenter.TAG, "Reflect Mode verify failed!");
                        EmotionPresenter.showError(owner.page,"WBFaceErrorDomainCompareServer");
                    }
                } else {
                    WLogger.e(EmotionPresenter.TAG, "Reflect Mode upload failed! faceCode is null!");
                    EmotionPresenter.setCode(owner.page,"51200");
                    EmotionPresenter.setMessage(owner.page,"Reflect Mode upload failed! faceCode is null!");
                    EmotionPresenter.showError(owner.page,"WBFaceErrorDomainCompareNetwork");
                }
            } else {
                WLogger.i(EmotionPresenter.TAG, "Reflect Mode upload failed,result is null！");
                EmotionPresenter.setCode(owner.page,"51200");
                // The message keeps the original response code and msg, because the stored code
                // has just been replaced with 51200.
                EmotionPresenter.setMessage(owner.page,StringUtils2.newBuilder("Reflect Mode upload failed，result is null! baseResponse.code=").append(response.code).append("; baseResponse.msg=").append(response.msg).toString());
                EmotionPresenter.showError(owner.page,"WBFaceErrorDomainCompareNetwork");
            }
        } else {
            WLogger.i(EmotionPresenter.TAG, "Reflect Mode upload failed! baseResponse is null！");
            EmotionPresenter.setCode(owner.page,"51200");
            EmotionPresenter.setMessage(owner.page,"Reflect Mode upload failed! baseResponse is null！");
            EmotionPresenter.showError(owner.page,"WBFaceErrorDomainCompareNetwork");
        }
    }
}
