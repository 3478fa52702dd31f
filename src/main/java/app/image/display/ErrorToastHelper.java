/*
 * Turns upload failures into throttled toasts, skipping activities that are finishing and error
 * code 0. Code 24100 carries a JSON body whose error_msg is shown. Otherwise an offline device
 * gets the network message ahead of any code-specific one, 20002 has its own string, and every
 * other code gets a default. All of these go through showToastOnce, which does the throttling.
 */
package app.image.display;

import android.app.Activity;
import android.text.TextUtils;

import app.NetworkUtil;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public abstract class ErrorToastHelper {
    /**
     * Holds the last display time for each toast text. It is static, so every caller shares it,
     * and it keeps one entry per distinct text.
     */
    public static final HashMap<String, Long> lastToastTimes = new HashMap<>();
    public static final int TOAST_INTERVAL = 3000;

    public static void showUploadError(Activity activity, String target, int errorCode, String errorMessage) {
        if (activity != null && !activity.isFinishing()) {
            if (errorCode == 0) {
                return;
            }
            if (24100 == errorCode) {
                // A body that is not valid JSON only prints the stack trace and shows nothing; an
                // empty error_msg also shows nothing.
                try {
                    JSONObject errorJson = new JSONObject(errorMessage);
                    String errorMsg = errorJson.optString("error_msg");
                    errorJson.optString("error_url");
                    errorJson.optInt("denyMessageFlag");
                    errorJson.optBoolean("disableSendImage");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        showToastOnce(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!NetworkUtil.isNetworkConnected(KwaiApp.theApp)) {
                showToastOnce(activity.getResources().getString(R.string.network_unavailable));
            } else if (errorCode == 20002) {
                showToastOnce(activity.getResources().getString(R.string.upload_error_20002));
            } else {
                showToastOnce(activity.getResources().getString(R.string.upload_error_default));
            }
        }
    }

    public static void showToastOnce(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (lastToastTimes.containsKey(text)) {
                // The same text is shown again only after 3000 ms. If it is shown at 0, a repeat
                // at 2000 is dropped, while one at 3500 is shown and restarts the window.
                if (System.currentTimeMillis() - lastToastTimes.get(text).longValue() >= TOAST_INTERVAL) {
                    ToastUtil.showToast(text);
                    lastToastTimes.put(text, Long.valueOf(System.currentTimeMillis()));
                    return;
                }
                return;
            }
            ToastUtil.showToast(text);
            lastToastTimes.put(text, Long.valueOf(System.currentTimeMillis()));
        }
    }
}
