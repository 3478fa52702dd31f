/*
 * Gets a QQ access token for the caller. onCreate creates the Tencent client. If there is no valid
 * session, or a valid one whose token is empty (after logging out), it starts the login flow,
 * whose outcome comes back through onActivityResult into the shared listener. A session that
 * already holds a token returns it at once as the "token" extra with RESULT_OK.
 */
package com.kuaishou.athena.sns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.sso.callback.QqSsoCallback;

public class QQSSOActivity extends FragmentActivity {

    public IUiListener listener = new QqSsoCallback(this);

    public Tencent tencent;
    /**
     * QQ登录
     */
    private void loginQq() {
        tencent.login(this, "get_simple_userinfo,get_info,get_user_profile,add_share,add_topic," +
                "list_album,upload_pic,add_album,add_t,add_pic_t,get_idollist", listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the SDK without checking the request code, so the listener
        // sees the login outcome.
        tencent.handleLoginData(data, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!tencent.isSessionValid()) {
            loginQq();
        } else {
            final String token = tencent.getAccessToken();
            if (TextUtils.isEmpty(token)) {
                tencent.logout(getApplicationContext());
                loginQq();
            } else {
                Intent intent = new Intent();
                intent.putExtra("token", token);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
