/*
 * Receives the result of an auth upload request made for the protocol activity. Both outcomes are
 * only logged, and onStart and onFinish do nothing.
 */
package app.face.ui;

import com.webank.facelight.Request.AuthUploadRequest;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class AuthUploadCallback implements WeReq.WeCallback<AuthUploadRequest.AuthUploadResponse> {
    public final FaceProtocalActivity activity;
    public AuthUploadCallback(FaceProtocalActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart(WeReq<AuthUploadRequest.AuthUploadResponse> weReq) {

    }
    @Override
    public void onFinish() {

    }
    @Override
    public void onFailed(WeReq<AuthUploadRequest.AuthUploadResponse> weReq, int i, int i1, String s, IOException e) {
        // Only the message string is recorded; the two integer codes and the exception are
        // dropped, and the caller is not notified.
        WLogger.e("FaceProtocalActivity", "upload auth failed!" + s);
    }

    @Override
    public void onSuccess(WeReq<AuthUploadRequest.AuthUploadResponse> weReq, final AuthUploadRequest.AuthUploadResponse authUploadResponse) {
        // The response body is not inspected, so any upload that reaches onSuccess counts as done
        // regardless of its content.
        WLogger.d("FaceProtocalActivity", "upload auth success!");
    }
}
