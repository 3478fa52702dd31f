/*
 * Shows the final screen of a face check and reports the outcome to the listener held by the
 * WbCloudFaceVerifySdk singleton. onCreate copies the fragment arguments into fields; initViews
 * must run after it, because the choice between the local-error, success and fail views depends on
 * localError, uploadSuccess and isRetry. The confirm, retry and exit buttons, and the back key
 * handled by ResultBackKeyListener through the static accessors at the end, share one
 * verifyFinished flag. The first of them to act sets the flag, so the result is reported at most
 * once. Every path except retry then finishes the hosting activity.
 */
package face.verify.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.R;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

public class FaceResultFragment extends BaseFragment {

    public LinearLayout resultPanel;
    public TextView titleText, confirmButton, retryButton, exitButton;
    public TextView reasonText, reason2Text, reason3Text;
    public ImageView successIcon, failIcon;

    /**
     * Copied from the arguments in onCreate; sign, liveRate and similarity are passed unchanged
     * into every WbFaceVerifyResult this class or the back-key listener builds.
     */
    public String faceCode, sign, liveRate, similarity, showMsg, faceMsg, isRetry;
    public int errorCode;
    /**
     * verifyFinished is the shared once-only guard: it is set by the first button press or back
     * key that acts, and every later press then returns early.
     */
    public boolean uploadSuccess, localError, verifyFinished;
    public String userImageString;
    public WbCloudFaceVerifySdk verifySdk;

    public FaceResultFragment() {
    }

    /**
     * localError is checked first, so it wins even when uploadSuccess is also true; only when
     * there is no local error does uploadSuccess choose between the success and fail layouts.
     */
    private void setupResultViews() {
        successIcon = findViewTyped(R.id.qTg);
        failIcon = findViewTyped(R.id.pTg);
        titleText = findViewTyped(R.id.fOg);
        resultPanel = findViewTyped(R.id.eMg);
        reasonText = findViewTyped(R.id.reason);
        reason2Text = findViewTyped(R.id.cMg);
        reason3Text = findViewTyped(R.id.dMg);
        confirmButton = findClickableViewTyped(R.id.CCg);
        retryButton = findClickableViewTyped(R.id.qMg);
        exitButton = findClickableViewTyped(R.id.NDg);
        if (localError) {
            showLocalErrorView();
        } else {
            if (uploadSuccess) {
                showSuccessView();
            } else {
                showFailView();
            }
        }
    }

    /**
     * 显示成功界面
     */
    private void showSuccessView() {
        titleText.setText(R.string.C_g);
        successIcon.setVisibility(View.VISIBLE);
        resultPanel.setVisibility(View.GONE);

        confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * 显示失败界面
     */
    private void showFailView() {
        titleText.setText(R.string.bdh);
        failIcon.setVisibility(View.VISIBLE);

        // The retry button shows only when isRetry is not "0" and the SDK retry count is below 3,
        // so counts 0, 1 and 2 allow a retry and the third retry hides it. With "0", the exit
        // button is restyled as the only way out.
        if (isRetry.equals("0")) {
            // 不能重试
            retryButton.setVisibility(View.GONE);
            exitButton.setText(R.string.Uch);
            exitButton.setTextColor(getResources().getColor(R.color.Vng));
            exitButton.setBackgroundResource(R.drawable.gBg);
        } else {
            // 根据重试次数判断是否可以重试
            if (verifySdk.getRetryCount() < 3) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(View.GONE);
            }
        }
        exitButton.setVisibility(View.VISIBLE);


        // Codes 51100 and 51200 are treated as network errors and get a fixed resource text; any
        // other non-null code shows the server's faceMsg instead.
        if (null != faceCode) {
            if (faceCode.equals("51100") || faceCode.equals("51200")) {
                // 网络错误
                WLogger.d("FaceResultFragment", "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
                reasonText.setText(getResString(R.string.Wch));
                reason2Text.setVisibility(View.GONE);
            } else if (null != faceMsg) {
                WLogger.d("FaceResultFragment", "faceMsg=" + faceMsg);
                // faceMsg is split on its first two semicolons. For example, "a;b;c;d" gives
                // reason1 "a", reason2 "b" and reason3 "cd", and "a;b" gives "a" and "b" with the
                // third line hidden.
                if (faceMsg.contains(";")) {
                    int i = faceMsg.indexOf(";");
                    String reason1 = faceMsg.substring(0, i);
                    String temp = faceMsg.substring(i + 1);
                    WLogger.d("FaceResultFragment", "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);

                    if (temp.contains(";")) {
                        i = temp.indexOf(";");
                        String reason2 = temp.substring(0, i);
                        temp = temp.substring(i + 1);
                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);
                        // Any semicolons left after the second one are removed rather than split,
                        // so the remaining text all goes into the third line.
                        String reason3 = temp.replaceAll(";", "");
                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);
                        reasonText.setText(reason1);
                        reason2Text.setText(reason2);
                        reason3Text.setText(reason3);
                        // Returning here skips the hiding of reason3Text at the end, so only a
                        // message with two or more semicolons shows the third line.
                        return;
                    } else {
                        WLogger.d("FaceResultFragment", "no more msg! reason2=" + temp);
                        reasonText.setText(reason1);
                        reason2Text.setText(temp);
                    }
                } else {
                    reasonText.setText(faceMsg);
                    reason2Text.setVisibility(View.GONE);
                }
            } else {
                WLogger.e("FaceResultFragment", "faseMsg is null！");
                reasonText.setText(getResString(R.string.uch));
                reason2Text.setVisibility(View.GONE);
            }
        } else {
            WLogger.e("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
            reasonText.setText(getResString(R.string.uch));
            reason2Text.setVisibility(View.GONE);
        }
        // Reached by every path except the three-part message, so the third reason line is hidden
        // whenever it was not filled.
        reason3Text.setVisibility(View.GONE);
    }

    /**
     * 显示本地错误界面
     */
    private void showLocalErrorView() {
        titleText.setText(R.string.bdh);
        failIcon.setVisibility(View.VISIBLE);

        if (isRetry.equals("0")) {
            // 不能重试
            retryButton.setVisibility(View.GONE);
            exitButton.setText(R.string.Uch);
            exitButton.setTextColor(getResources().getColor(R.color.Vng));
            exitButton.setBackgroundResource(R.drawable.gBg);
        } else {
            // 根据重试次数判断是否可以重试
            if (verifySdk.getRetryCount() < 3) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(View.GONE);
            }
        }
        exitButton.setVisibility(View.VISIBLE);

        WLogger.d("FaceResultFragment","本地错误！" + "errorCode=" + faceCode + "; errorMsg=" + faceMsg + "; showMsg=" + showMsg);
        // A local error shows showMsg as its only reason line, while faceCode and faceMsg are only
        // logged here and sent later in the error.
        reasonText.setText(showMsg);
        reason2Text.setVisibility(View.GONE);
        reason3Text.setVisibility(View.GONE);
    }

    private void registerKeyListener() {
        // The root view must be focusable and focused, or it would not receive key events and the
        // back-key listener would never run.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // 监听返回按钮
        getView().setOnKeyListener(new ResultBackKeyListener(this));
    }

    @Override
    public void initViews() {
        inflateChildLayout(R.layout.v_g);
        hideTitleBar();
        setupResultViews();
    }

    /**
     * Confirm reports success, retry asks the activity to restart with isTryAgain, and exit
     * reports a failure. Confirm and exit fall through to finish the activity at the end; retry
     * and unknown ids return without finishing.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        bundle = new Bundle();
        int id = v.getId();
        if (id == R.id.CCg) {
            // A second tap, or a tap after the back key already reported, returns here so the
            // listener's onFinish is not called twice.
            if (verifyFinished) {
                return;
            }
            verifyFinished = true;
            verifySdk.setIsFinishedVerify(true);
            if (verifySdk.getWbFaceVerifyResultListener() != null) {
                WbFaceVerifyResult result = new WbFaceVerifyResult();
                result.setIsSuccess(true);
                result.setSign(sign);
                result.setLiveRate(liveRate);
                result.setSimilarity(similarity);
                result.setUserImageString(userImageString);
                result.setError(null);
                verifySdk.getWbFaceVerifyResultListener()
                        .onFinish(result);
            }
            // The success result is delivered before this check, so a detached fragment still
            // reports it but skips the finish call below.
            if (getActivity() == null) {
                return;
            }
        } else if (id == R.id.qMg) {
            // The count is read, raised by one and written back to the SDK before the restart, and
            // this is what the retry limit of 3 in the fail views counts against.
            if (!verifyFinished) {
                verifyFinished = true;
                //进行重试操作
                int retryCount = verifySdk.getRetryCount();
                WLogger.d("FaceResultFragment", "origin retryCount=" + retryCount);
                retryCount++;
                WLogger.d("FaceResultFragment", "after click retryCount=" + retryCount);
                verifySdk.setRetryCount(retryCount);
                bundle.putBoolean("isTryAgain", true);
                ((FaceVerifyActivity) getActivity()).a(FaceVerifyActivity.a_2.SybeRoFragment, bundle);
            }
            return;
        } else if (id == R.id.NDg) {
            if (verifyFinished) {
                return;
            }
            verifyFinished = true;
            // 回调给客户app人脸信息
            if (getActivity() == null) {
                return;
            }
            verifySdk.setIsFinishedVerify(true);
            // A local error is reported under the native-process domain, with showMsg as its
            // description. A server or network failure uses the compare domains below, with
            // faceMsg as the reason in both cases.
            if (localError) {
                if (verifySdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                } else {
                    WbFaceVerifyResult result = new WbFaceVerifyResult();
                    result.setIsSuccess(false);
                    result.setSign(sign);
                    result.setLiveRate(liveRate);
                    result.setSimilarity(similarity);
                    WbFaceError error = new WbFaceError();
                    error.setDomain("WBFaceErrorDomainNativeProcess");
                    error.setCode(faceCode);
                    error.setDesc(showMsg);
                    error.setReason(faceMsg);
                    result.setError(error);
                    verifySdk.getWbFaceVerifyResultListener()
                            .onFinish(result);
                }
            } else {
                // 回调给客户app人脸信息
                if (verifySdk.getWbFaceVerifyResultListener() == null) {
                    getActivity().finish();
                    return;
                } else {
                    WbFaceVerifyResult result = new WbFaceVerifyResult();
                    result.setIsSuccess(false);
                    result.setSign(sign);
                    result.setLiveRate(liveRate);
                    result.setSimilarity(similarity);
                    WbFaceError error = new WbFaceError();
                    // These two codes are the same ones treated as network errors in showFailView,
                    // so the reported domain matches the text the user saw.
                    if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                        // 网络错误
                        error.setDomain("WBFaceErrorDomainCompareNetwork");
                        error.setCode(faceCode);
                        error.setDesc(getResString(R.string.Wch));
                    } else {
                        // 服务器返回结果失败
                        error.setDomain("WBFaceErrorDomainCompareServer");
                        error.setCode(faceCode);
                        error.setDesc(faceMsg);
                    }
                    error.setReason(faceMsg);
                    result.setError(error);
                    verifySdk.getWbFaceVerifyResultListener()
                            .onFinish(result);
                }
            }
        } else {
            return;
        }
        // Reached only by confirm and by exit after a result was delivered; the no-listener cases
        // finish and return on their own.
        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifySdk = WbCloudFaceVerifySdk.getInstance();
        // Without arguments every field keeps its default, so uploadSuccess and localError are
        // false and the fail view is chosen.
        if (getArguments() != null) {
            uploadSuccess = getArguments().getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            localError = getArguments().getBoolean("faceLocalError");
            showMsg = getArguments().getString("faceShowMsg");
            errorCode = getArguments().getInt("errorCode");
            faceCode = getArguments().getString("faceCode");
            faceMsg = getArguments().getString("faceMsg");
            sign = getArguments().getString("sign");
            liveRate = getArguments().getString("liveRate");
            similarity = getArguments().getString("similiraty");
            isRetry = getArguments().getString("isRetry");
            userImageString = getArguments().getString("userImageString");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerKeyListener();
    }

    /**
     * Falls back to an empty string when the fragment is not attached, since getResources would
     * otherwise have no context to read from; callers then show or report empty text.
     */
    private String getResString(int resId) {
        if (isAdded()) {
            return getResources().getString(resId);
        }

        WLogger.e("FaceResultFragment", "the faceRecordFragment is not attached to Activity");
        return "";
    }

    /**
     * These static accessors let ResultBackKeyListener read and set this fragment's fields;
     * setVerifyFinished returns the value it stored.
     */
    public static String fetchString(FaceResultFragment fragment, int resId) {
        return fragment.getResString(resId);
    }

    public static boolean isVerifyFinished(FaceResultFragment fragment) {
        return fragment.verifyFinished;
    }

    public static boolean setVerifyFinished(FaceResultFragment fragment, boolean finished) {
        fragment.verifyFinished = finished;
        return finished;
    }

    public static boolean isUploadSuccess(FaceResultFragment fragment) {
        return fragment.uploadSuccess;
    }

    public static WbCloudFaceVerifySdk getVerifySdk(FaceResultFragment fragment) {
        return fragment.verifySdk;
    }

    public static String getSign(FaceResultFragment fragment) {
        return fragment.sign;
    }

    public static String getLiveRate(FaceResultFragment fragment) {
        return fragment.liveRate;
    }

    public static String getSimilarity(FaceResultFragment fragment) {
        return fragment.similarity;
    }

    public static String getFaceCode(FaceResultFragment fragment) {
        return fragment.faceCode;
    }

    public static String getFaceMsg(FaceResultFragment fragment) {
        return fragment.faceMsg;
    }
}
