/*
 * Handles the back key on the result screen as one more way to end the check, using the same
 * verifyFinished guard as the fragment's buttons so the result is reported only once. On release
 * of back, if nothing has been reported yet, it marks the check finished and delivers a success or
 * failure to the SDK listener, then finishes the activity. It reads and writes the fragment's
 * state only through the fragment's static accessors.
 */
package face.verify.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;

/**
 * 结果页返回键监听，回调验证结果后关闭页面
 */
public class ResultBackKeyListener implements View.OnKeyListener {
    public final FaceResultFragment fragment;

    public ResultBackKeyListener(FaceResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of back is handled; the press and every other key return false so they
        // stay unconsumed.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false once a result was already delivered leaves the key to normal back
            // handling.
            if (FaceResultFragment.isVerifyFinished(this.fragment)) { //若已经回调完成了，就不处理该按键
                return false;
            } else {
                FaceResultFragment.setVerifyFinished(this.fragment, true);
                // The choice is made on uploadSuccess alone; localError is not read, so any
                // failure gets a compare-network or compare-server domain chosen from faceCode.
                if (FaceResultFragment.isUploadSuccess(this.fragment)) {
                    FaceResultFragment.getVerifySdk(this.fragment).setIsFinishedVerify(true);
                    if (FaceResultFragment.getVerifySdk(this.fragment).getWbFaceVerifyResultListener() != null) {
                        WbFaceVerifyResult result = new WbFaceVerifyResult();
                        result.setIsSuccess(true);
                        result.setSign(FaceResultFragment.getSign(this.fragment));
                        result.setLiveRate(FaceResultFragment.getLiveRate(this.fragment));
                        result.setSimilarity(FaceResultFragment.getSimilarity(this.fragment));
                        result.setError(null);
                        FaceResultFragment.getVerifySdk(this.fragment).getWbFaceVerifyResultListener()
                                .onFinish(result);
                    }
                    // As with confirm, a success is delivered before this check, and the key is
                    // consumed even when there is no activity to finish.
                    if (this.fragment.getActivity() == null) {
                        return true;
                    } else {
                        this.fragment.getActivity().finish();
                    }

                } else {
                    // 回调给客户app人脸信息
                    if (this.fragment.getActivity() == null) {
                        return true;
                    }
                    FaceResultFragment.getVerifySdk(this.fragment).setIsFinishedVerify(true);
                    if (FaceResultFragment.getVerifySdk(this.fragment).getWbFaceVerifyResultListener() != null) {
                        WbFaceVerifyResult result = new WbFaceVerifyResult();
                        result.setIsSuccess(false);
                        result.setSign(FaceResultFragment.getSign(this.fragment));
                        result.setLiveRate(FaceResultFragment.getLiveRate(this.fragment));
                        result.setSimilarity(FaceResultFragment.getSimilarity(this.fragment));
                        WbFaceError error = new WbFaceError();
                        // Codes 51100 and 51200 take the network domain with the fixed resource
                        // text, matching the fragment's exit button.
                        if ("51100".equals(FaceResultFragment.getFaceCode(this.fragment))||"51200".equals(FaceResultFragment.getFaceCode(this.fragment))) {
                            // 网络错误
                            error.setDomain("WBFaceErrorDomainCompareNetwork");
                            error.setCode(FaceResultFragment.getFaceCode(this.fragment));
                            error.setDesc(FaceResultFragment.fetchString(this.fragment, R.string.Wch));
                        } else {
                            // 服务器返回结果失败
                            error.setDomain("WBFaceErrorDomainCompareServer");
                            error.setCode(FaceResultFragment.getFaceCode(this.fragment));
                            error.setDesc(FaceResultFragment.getFaceMsg(this.fragment));
                        }
                        error.setReason(FaceResultFragment.getFaceMsg(this.fragment));
                        result.setError(error);
                        FaceResultFragment.getVerifySdk(this.fragment).getWbFaceVerifyResultListener()
                                .onFinish(result);
                    }
                    this.fragment.getActivity().finish();
                }
            }
            // Consuming the key stops the default back action from also running after this
            // listener has finished the activity.
            return true;
        }
        return false;
    }
}
