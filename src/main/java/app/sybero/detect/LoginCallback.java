/*
 * Handles the response to the SDK login request and decides whether initialization may go on. A
 * transport failure, a null response, an empty code, a non-zero code or a missing csrfToken each
 * produce one onLoginFailed call, but only when a login listener is set. On success it copies any
 * optional result settings into the SDK and stores the csrfToken in the static Param.csrfToken. It
 * then sets the login-succeeded flag and calls checkInitFinished.
 */
package app.sybero.detect;

import android.text.TextUtils;

import com.webank.facelight.Request.LoginRequest;
import com.webank.facelight.Request.Param;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class LoginCallback implements WeReq.WeCallback<LoginRequest.LoginResponse> {
    public final WbCloudFaceVerifySdk sdk;
    public LoginCallback(WbCloudFaceVerifySdk sdk) {
        this.sdk = sdk;
    }
    @Override
    public void onStart(WeReq<LoginRequest.LoginResponse> weReq) {

    }
    @Override
    public void onFinish() {

    }
    @Override
    public void onFailed(WeReq<LoginRequest.LoginResponse> weReq, int i, int i1, String s, IOException e) {
        WLogger.e("WbCloudFaceVerifySdk", "LoginRequest failed! " + s);
        // Without a listener, a failure is only logged and nothing else reports it.
        if (WbCloudFaceVerifySdk.getLoginListener(sdk) != null)  {
            WbFaceError error = new WbFaceError();
            error.setDomain("WBFaceErrorDomainLoginNetwork");
            // Code 21100 is used only for this transport failure, while the malformed-response
            // cases below use 21200.
            error.setCode("21100");
            error.setDesc("网络异常");
            // The reason embeds i1 and s so the listener sees the low-level detail, not just the
            // generic description.
            error.setReason("登陆时网络异常，onFail! code=" + i1 + "; msg=" + s);
            WbCloudFaceVerifySdk.getLoginListener(sdk).onLoginFailed(error);
        }
    }

    @Override
    public void onSuccess(WeReq<LoginRequest.LoginResponse> weReq, final LoginRequest.LoginResponse loginResponse) {
        // The checks run in a fixed order: null response, empty code, non-zero code. Each one
        // returns early, so later fields are read only from a response that passed the earlier
        // checks.
        if (loginResponse == null) {
            WLogger.w("WbCloudFaceVerifySdk", "baseResponse is null!");
            if (WbCloudFaceVerifySdk.getLoginListener(sdk) != null) {
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainLoginNetwork");
                error.setCode("21200");
                error.setDesc("网络异常");
                error.setReason("网络异常-baseResponse is null!");
                WbCloudFaceVerifySdk.getLoginListener(sdk).onLoginFailed(error);
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing code and a blank code both map
        // to 21200.
        if (TextUtils.isEmpty(loginResponse.code)) {
            WLogger.w("WbCloudFaceVerifySdk", "baseResponse.code is null!");
            if (WbCloudFaceVerifySdk.getLoginListener(sdk) != null) {
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainLoginNetwork");
                error.setCode("21200");
                error.setDesc("网络异常");
                error.setReason("网络异常-baseResponse.code is null!");
                WbCloudFaceVerifySdk.getLoginListener(sdk).onLoginFailed(error);
            }
            return;
        }
        // Only the exact string "0" counts as success, so values like "00" fail here. Server
        // errors pass the server's own code and message through unchanged instead of a local code.
        if (!loginResponse.code.equals("0")) {
            WLogger.w("WbCloudFaceVerifySdk", "baseResponse code:" + loginResponse.code + "; Msg: " + loginResponse.msg);
            if (WbCloudFaceVerifySdk.getLoginListener(sdk) != null) {
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainLoginServer");
                error.setCode(loginResponse.code);
                error.setDesc(loginResponse.msg);
                error.setReason(loginResponse.msg);
                WbCloudFaceVerifySdk.getLoginListener(sdk).onLoginFailed(error);
            }
            return;
        }
        // Each setting is copied only when present, so absent fields leave the SDK's current
        // values. These settings are applied even if the csrfToken check below then fails.
        if (loginResponse.result != null) {
            if (loginResponse.result.lightDiffType != null) {
                WLogger.i("WbCloudFaceVerifySdk", "loginRequest lightDiffType =" + loginResponse.result.lightDiffType);
                WbCloudFaceVerifySdk.setLightDiffType(sdk, loginResponse.result.lightDiffType);
            }
            if (loginResponse.result.needAuth != null) {
                WbCloudFaceVerifySdk.setNeedAuth(sdk, loginResponse.result.needAuth);
            }
            if (loginResponse.result.protocolName != null) {
                WbCloudFaceVerifySdk.setProtocolName(sdk, loginResponse.result.protocolName);
            }
            if (loginResponse.result.protocolCorpName != null) {
                WbCloudFaceVerifySdk.setProtocolCorpName(sdk, loginResponse.result.protocolCorpName);
            }
        }

        if (loginResponse.csrfToken != null) {
            // The token goes into a shared static field before the success flag is set, so it is
            // in place by the time checkInitFinished runs.
            Param.csrfToken = loginResponse.csrfToken;
            WbCloudFaceVerifySdk.setLoginSucceeded(sdk, true);
            // This is called after the flag is set, so the check sees the login as succeeded.
            WbCloudFaceVerifySdk.checkInitFinished(sdk);
        } else {
            // A successful code with no token still counts as a failure, reported with the same
            // 21200 code as a malformed response.
            WLogger.w("WbCloudFaceVerifySdk", "csrfToken is null!");
            if (WbCloudFaceVerifySdk.getLoginListener(sdk) != null) {
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainLoginNetwork");
                error.setCode("21200");
                error.setDesc("网络异常");
                error.setReason("网络异常-csrfToken is null!");
                WbCloudFaceVerifySdk.getLoginListener(sdk).onLoginFailed(error);
            }
        }
    }
}
