/*
 * Maps Weibo SDK authorization callbacks onto the result of SinaSSOActivity and finishes it on
 * every path. Only onComplete with a non-null token returns RESULT_OK, with the access token
 * string in the "token" extra that SinaSsoProvider reads. Cancel, error and a null token all
 * return RESULT_CANCELED.
 */
package app.sso.callback;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.sns.activity.SinaSSOActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class SinaSsoCallback implements WbAuthListener {
    public final SinaSSOActivity activity;

    public SinaSsoCallback(SinaSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onComplete(Oauth2AccessToken token) {
        Intent intent = new Intent();
        // A null token is handled the same way as a cancel, with no result data.
        if (token != null) {
            intent.putExtra("token", token.getAccessToken());
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }

    @Override
    public void onError(UiError uiError) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
