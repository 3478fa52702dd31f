/*
 * Turns QQ login SDK callbacks into the result of the hosting QQSSOActivity and finishes it each
 * time. A successful response gives RESULT_OK with the access token in the "token" extra. Cancel,
 * error or any failure to read the token gives RESULT_CANCELED with no data.
 */
package app.sso.callback;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.sns.activity.QQSSOActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqSsoCallback implements IUiListener {
    public final QQSSOActivity activity;

    public QqSsoCallback(QQSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onComplete(Object result) {
        String token;
        try {
            // The SDK result may arrive as a JSONObject or as a JSON string. Any other type leaves
            // response null, so the next line throws and the catch branch cancels, as it also does
            // when "access_token" is missing.
            JSONObject response = (result instanceof JSONObject) ? (JSONObject) result :
                    (result instanceof String) ? new JSONObject((String) result) : null;
            token = response.getString("access_token");

            Intent intent = new Intent();
            intent.putExtra("token", token);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void onError(UiError uiError) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
