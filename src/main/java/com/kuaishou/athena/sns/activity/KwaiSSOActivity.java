/*
 * Starts an SSO authorization as soon as the activity is created, and hands the result to a
 * ShortVideoSsoCallback built around this activity. The other lifecycle overrides only call
 * through to the superclass.
 */
package com.kuaishou.athena.sns.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import sdk.auth.AuthManager;
import sdk.auth.Authorizer;
import app.sso.callback.ShortVideoSsoCallback;

public class KwaiSSOActivity extends FragmentActivity {
    public static final String TAG = "KwaiSSO";

    public final Authorizer spaceshipClient = new AuthManager();

    private void initSpaceshipLogin() {
        // Initialisation runs before authorize on every onCreate, so the SDK is set up with the
        // application before any request is made.
        AuthManager.init(this.getApplication());
        ShortVideoSsoCallback cb = new ShortVideoSsoCallback(this);
        spaceshipClient.authorize(this, "spaceship_state", 1, cb, new String[]{"kwai_app"});
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSpaceshipLogin();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();


    }
}
