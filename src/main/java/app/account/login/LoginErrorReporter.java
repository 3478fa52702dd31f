/*
 * Reports a login failure to two sinks from one JSON object: an Analytics LOGIN_ERROR event and a
 * LOGIN_ERR task event. err is "no" when canceled and "yes" otherwise. msg and transaction are
 * added only when they are non-empty.
 */
package app.account.login;

import android.text.TextUtils;

import app.util.ThreadUtils;
import app.log3.TaskEvent;
import im.sdk.evmero.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginErrorReporter {
    public static void reportLoginError(boolean canceled, String url) {
        reportLoginError(canceled, url, null);
    }

    public static void reportLoginError(boolean canceled, String url, String transaction) {
        JSONObject params = new JSONObject();
        try {
            params.put("err", canceled ? "no" : "yes");
            if (!TextUtils.isEmpty(url)) {
                params.put("msg", url);
            }
            if (!TextUtils.isEmpty(transaction)) {
                params.put("transaction", transaction);
            }
        } catch (JSONException e) {
            // A JSON error is only printed; both events are still sent with whatever fields were
            // set.
            e.printStackTrace();
        }
        Analytics.get().logEvent("LOGIN_ERROR", params.toString());
        TaskEvent.sendTaskWithParams("LOGIN_ERR", ThreadUtils.toParams(params));
    }
}
