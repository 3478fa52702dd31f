/*
 * Runs Weibo client authorization for the caller. onCreate first registers the app with the key,
 * redirect URL and scope, then starts authorizeClient with a SinaSsoCallback. The result returns
 * through onActivityResult and is handed to the same IWBAPI instance.
 */
package com.kuaishou.athena.sns.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;

import app.sso.callback.SinaSsoCallback;

public class SinaSSOActivity extends FragmentActivity {
    public IWBAPI wbApi;

    public static final String appKey = "YOUR_WEIBO_APP_KEY";
    public static final String redirectUrl = "https://www.redirect.example";
    /**
     * A comma-separated list of the permissions requested, passed to AuthInfo together with the
     * key and redirect URL.
     */
    public static final String authScope =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,"
                    + "friendships_groups_write,"
                    + "statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    private void initWeibo() {
        AuthInfo authInfo = new AuthInfo(this, appKey, redirectUrl, authScope);
        // wbApi is assigned only here, so initWeibo must run before authorizeClient or
        // onActivityResult use it.
        wbApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(this);
        wbApi.registerApp(this, authInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        wbApi.authorizeCallback(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWeibo();

        SinaSsoCallback cb = new SinaSsoCallback(this);
        wbApi.authorizeClient(this, cb);
    }
}
