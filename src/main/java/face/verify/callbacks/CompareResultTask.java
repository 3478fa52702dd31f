/*
 * Applies a face-compare response to the presenter reached through CompareResultCallback. It
 * writes code, message, sign, retry, live rate and similarity before choosing success or error. A
 * face code of "0" calls onVerifySuccess with the callback's tag, and any other non-null code
 * shows a compare-server error. A null response, a null result or a null face code each store code
 * 51200 with a describing message and show a compare-network error.
 */
package face.verify.callbacks;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

public class CompareResultTask implements DynamicWave.a_2 {
    public final CompareResultCallback owner;
    public final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;

    public CompareResultTask(CompareResultCallback owner, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void a() {
        if (response != null) {
            GetFaceCompareResultReflectMode.Result result = response.result;
            // Code and message from the response are stored first, even when result is null; the
            // error branches below then overwrite them.
            EmotionPresenter.setCode(owner.owner,response.code);
            EmotionPresenter.setMessage(owner.owner,response.msg);

            if (result != null) {
                WLogger.i(EmotionPresenter.TAG, StringUtils2.newBuilder("Reflect Mode upload success! faceCode:").append(EmotionPresenter.getFaceCode(owner.owner)).append("; faceMsg:").append(EmotionPresenter.getFaceMsg(owner.owner)).append("; sign=").append(result.sign).append("; retry=").append(result.retry).toString());
                EmotionPresenter.setSign(owner.owner,result.sign);
                // A null retry leaves the presenter's earlier retry value in place rather than
                // clearing it.
                if (null != result.retry) {
                    EmotionPresenter.setRetry(owner.owner,result.retry);
                }
                EmotionPresenter.setLiveRate(owner.owner,result.liveRate);
                EmotionPresenter.setSimilarity(owner.owner,result.similarity);

                // Null scores are replaced with a fixed placeholder string.
                if (EmotionPresenter.getLiveRate(owner.owner) == null) {
                    EmotionPresenter.setLiveRate(owner.owner,"分数为空");
                }

                if (EmotionPresenter.getSimilarity(owner.owner) == null) {
                    EmotionPresenter.setSimilarity(owner.owner,"分数为空");
                }

                // The face code is read back from the presenter rather than taken from the
                // response directly.
                if (null != EmotionPresenter.getFaceCode(owner.owner)) {
                    // Only the exact string "0" counts as success; for example "00" or " 0" goes
                    // to the compare-server error.
                    if (EmotionPresenter.getFaceCode(owner.owner).equals("0")) {
                        WLogger.i(EmotionPresenter.TAG, "Reflect Mode verify success");
                        EmotionPresenter.onVerifySuccess(owner.owner,owner.tag);
                    } else {
                        WLogger.i(EmotionPresenter.TAG, "Reflect Mode verify failed!");
                        EmotionPresenter.showError(owner.owner,"WBFaceErrorDomainCompareServer");
                    }
                } else {
                    WLogger.e(EmotionPresenter.TAG, "Reflect Mode upload failed! faceCode is null!");
                    // All three malformed-response cases store 51200 and differ only in the
                    // message text.
                    EmotionPresenter.setCode(owner.owner,"51200");
                    EmotionPresenter.setMessage(owner.owner,"Reflect Mode upload failed! faceCode is null!");
                    EmotionPresenter.showError(owner.owner,"WBFaceErrorDomainCompareNetwork");
                }
            } else {
                // The log uses response.code and response.msg directly, which keeps the server's
                // values visible after the stored code becomes 51200.
                WLogger.i(EmotionPresenter.TAG, StringUtils2.newBuilder("Reflect Mode upload failed,result is null！ baseResponse.code:").append(response.code).append("; baseResponse.msg:").append(response.msg).toString());
                EmotionPresenter.setCode(owner.owner,"51200");
                EmotionPresenter.setMessage(owner.owner,StringUtils2.newBuilder("Reflect Mode upload failed，result is null! baseResponse.code=").append(response.code).append("; baseResponse.msg=").append(response.msg).toString());
                EmotionPresenter.showError(owner.owner,"WBFaceErrorDomainCompareNetwork");
            }
        } else {
            WLogger.i(EmotionPresenter.TAG, "Reflect Mode upload failed! baseResponse is null！");
            EmotionPresenter.setCode(owner.owner,"51200");
            EmotionPresenter.setMessage(owner.owner,"Reflect Mode upload failed! baseResponse is null！");
            EmotionPresenter.showError(owner.owner,"WBFaceErrorDomainCompareNetwork");
        }
    }
}
