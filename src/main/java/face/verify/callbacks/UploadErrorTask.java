/*
 * Handles a failed compare upload for a FaceCompareCallback. After logging, it records code 51100
 * and a "code=…msg=…" message on the callback's page presenter and shows a compare-network error.
 */
package face.verify.callbacks;

import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

public class UploadErrorTask implements DynamicWave.a_2 {
    public final FaceCompareCallback owner;
    public final String message;
    public final int errorCode;

    public UploadErrorTask(FaceCompareCallback owner, String message, int errorCode) {
        this.owner = owner;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public void a() {
        WLogger.w(EmotionPresenter.TAG, StringUtils2.newBuilder("upload failed！").append(message).toString());
        EmotionPresenter.setCode(owner.page,"51100");
        // No separator follows the number, so errorCode 404 with message "not found" becomes
        // "code=404msg=not found".
        EmotionPresenter.setMessage(owner.page,StringUtils2.newBuilder("code=").append(errorCode).append("msg=").append(message).toString());
        EmotionPresenter.showError(owner.page,"WBFaceErrorDomainCompareNetwork");
    }
}
