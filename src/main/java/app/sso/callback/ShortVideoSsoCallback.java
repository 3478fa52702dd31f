/*
 * Passes the short-video SDK's authorization outcome to KwaiSSOActivity and finishes it. Success
 * returns RESULT_OK with the authorization code in the "code" extra. Failure and cancel show a
 * toast and return RESULT_CANCELED with a serializable "exception" extra: an
 * SSOLoginFailedException carrying errorMessage, or an SSOCancelException.
 */
package app.sso.callback;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.sns.SSOCancelException;
import com.kuaishou.athena.sns.SSOLoginFailedException;
import com.kuaishou.athena.sns.activity.KwaiSSOActivity;
import com.kuaishou.athena.utils.ToastUtil;
import com.kwai.auth.common.InternalResponse;

import sdk.auth.AuthListener;

public class ShortVideoSsoCallback implements AuthListener {

    public final  KwaiSSOActivity activity;

    public ShortVideoSsoCallback(KwaiSSOActivity activity) {
        this.activity = activity;
    }

    /**
     * 授权成功
     *
     * @param reponse InternalResponse
     */
    @Override
    public void onSuccess(InternalResponse reponse) {
        reponse.getCode();
        Intent intent = new Intent();
        intent.putExtra("code", reponse.getCode());

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 授权失败
     *
     * @param error        String
     * @param errorCode    int
     * @param errorMessage String
     */
    @Override
    public void onError(String error, int errorCode, String errorMessage) {
        ToastUtil.showToast("授权失败");

        // Only errorMessage is kept; error and errorCode are dropped. The exception travels as a
        // Serializable extra, but ShortVideoSsoTokenListener maps every non-OK result to CANCEL
        // without reading it.
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("exception", new SSOLoginFailedException(errorMessage)));
        activity.finish();
    }

    /**
     * 取消授权
     */
    @Override
    public void onCancel() {
        ToastUtil.showToast("取消授权");
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("exception", new SSOCancelException()));
        activity.finish();
    }
}
