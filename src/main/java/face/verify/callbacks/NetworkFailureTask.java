/*
 * Deferred handler for a failed compare upload. It logs the message, stores code 51100 and a
 * message joining the error number and text in the presenter, then shows a compare-network error.
 */
package face.verify.callbacks;

import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

public class NetworkFailureTask implements DynamicWave.a_2 {
    public final CompareResultCallback owner;
    public final String message;
    public final int errorCode;

    public NetworkFailureTask(CompareResultCallback owner, String message, int errorCode) {
        this.owner = owner;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public void a() {
        WLogger.w(EmotionPresenter.TAG, StringUtils2.newBuilder("upload failed！").append(message).toString());
        EmotionPresenter.setCode(owner.owner,"51100");
        // No separator follows the number, so errorCode 3 with message "timeout" yields
        // "code=3msg=timeout".
        EmotionPresenter.setMessage(owner.owner,StringUtils2.newBuilder("code=").append(errorCode).append("msg=").append(message).toString());
        EmotionPresenter.showError(owner.owner,"WBFaceErrorDomainCompareNetwork");
    }
}
