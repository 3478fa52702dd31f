/*
 * Handles the top-left back button on the protocol screen. If a(activity) reports it can go back,
 * the click steps back there. Otherwise the click marks verification finished on b(activity),
 * reports a cancel failure to its result listener when one is set, and closes the activity.
 */
package app.face.ui;

import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

public class BackClickListener implements View.OnClickListener {
    public final FaceProtocalActivity activity;
    public BackClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (FaceProtocalActivity.a(activity).canGoBack()) { //如果当前的h5页面可以直接返回上一页的情况
            WLogger.d("FaceProtocalActivity", "左上角返回键，回到上一页");
            FaceProtocalActivity.a(activity).goBack();
        } else {
            //直接退出sdk
            WLogger.d("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");
            // The finished flag is set before the listener runs, so it is already true when
            // onFinish receives the result.
            FaceProtocalActivity.b(activity).setIsFinishedVerify(true);
            if (FaceProtocalActivity.b(activity).getWbFaceVerifyResultListener() != null) {
                // The sign stays null because nothing was verified; the native-process domain with
                // code 41000 marks the user cancelling.
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(false);
                result.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("左上角返回键：用户授权中取消");
                result.setError(error);
                FaceProtocalActivity.b(activity).getWbFaceVerifyResultListener().onFinish(result);
            }
            // Finishing happens whether or not a listener exists, so the screen closes even when
            // nobody is notified.
            activity.finish();
        }
    }
}
