// Stand-in for the China Mobile SSO SDK (com.cmic.sso.sdk.auth.AuthnHelper), which no registry serves.
// One-key sign-in is a plain stand-in: every request is refused (resultCode 200010, not 103000 success).
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(refused());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(refused());
    }

    private static JSONObject refused() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200010");
            result.put("resultDesc", "one-key sign-in not available");
        } catch (JSONException ignored) {
        }
        return result;
    }
}
