/*
 * HTTP callback for the face-compare request. Both success and failure stamp the end time in
 * VerifyStats, then hand a follow-up task to the presenter UI helper's c().a with the value 1000
 * instead of changing presenter state here. Success wraps the response in CompareResultTask, and
 * failure wraps the message and fail count in NetworkFailureTask.
 */
package face.verify.callbacks;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.mbank.wehttp.WeReq;

import app.sybero.detect.VerifyStats;

import java.io.IOException;

public class CompareResultCallback implements WeReq.WeCallback {
    public final EmotionPresenter owner;
    public final String tag;

    public CompareResultCallback(EmotionPresenter owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onStart(WeReq request) {
    }

    @Override
    public void onSuccess(WeReq request, Object response) {
        // The response is cast without a check, so the request must be one whose body is a
        // GetResultReflectModeResponse; any other type throws ClassCastException here.
        handleResponse(request, (GetFaceCompareResultReflectMode.GetResultReflectModeResponse) response);
    }

    @Override
    public void onFailed(WeReq request, int errorCode, int failCount, String message, IOException exception) {
        VerifyStats.getInstance().setMarkEnd(System.currentTimeMillis()); // Mark end when request fails
        EmotionPresenter.getUiHelper(owner).c().a(1000, new NetworkFailureTask(this, message, failCount));
    }

    @Override
    public void onFinish() {
    }

    public void handleResponse(WeReq request, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        VerifyStats.getInstance().setMarkEnd(System.currentTimeMillis()); // Mark end when request completes
        EmotionPresenter.getUiHelper(owner).c().a(1000, new CompareResultTask(this, response));
    }
}
