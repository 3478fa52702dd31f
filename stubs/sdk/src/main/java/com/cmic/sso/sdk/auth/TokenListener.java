// Stand-in for the China Mobile SSO SDK (com.cmic.sso.sdk.auth.TokenListener), which no registry serves.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
