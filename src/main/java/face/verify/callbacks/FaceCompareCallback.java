/*
 * Callback for the face compare request: success and failure both stamp the mark-end time in
 * VerifyStats, then have the preview's dynamic wave run a follow-up task after a delay of 1 *
 * 1000. Success passes the response to ReflectResultTask and failure passes only msg and errorCode
 * to UploadErrorTask; both tasks get this callback, not the page.
 */
package face.verify.callbacks;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

import app.sybero.detect.VerifyStats;

// Implementing WeCallback for face compare results
public class FaceCompareCallback implements WeReq.WeCallback {
    public final EmotionPresenter page;
    public final String tag;

    public FaceCompareCallback(EmotionPresenter page, String tag) {
        this.page = page;
        this.tag = tag;
    }

    @Override
    public void onStart(WeReq request) {
    }

    @Override
    public void onSuccess(WeReq request, Object result) {
        // result must be a GetResultReflectModeResponse, otherwise the cast throws
        // ClassCastException.
        onCompareResult(request, (GetFaceCompareResultReflectMode.GetResultReflectModeResponse) result);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(WeReq request, int httpCode, int errorCode, String msg, IOException err) {
        VerifyStats.getInstance().setMarkEnd(System.currentTimeMillis());
        EmotionPresenter.getPreviewView(page).getDynamicWave()
                    .runAfterDelay(1 * 1000, new UploadErrorTask(this, msg, errorCode));
    }

    public void onCompareResult(WeReq request, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        VerifyStats.getInstance().setMarkEnd(System.currentTimeMillis());
        EmotionPresenter.getPreviewView(page).getDynamicWave()
                    .runAfterDelay(1 * 1000, new ReflectResultTask(this, response));
    }
}
