// Stand-in for the maker's gateway pay SDK screen (com.velbeno.gateway.pay.activity.WechatAuthActivity), which no
// registry serves. The WeChat authorization is a plain stand-in: the screen ends with AuthThirdResult cancel.
package com.velbeno.gateway.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gateway.pay.params.AuthThirdResult;

public class WechatAuthActivity extends Activity {

    private boolean authorizing;

    public static void setAuthorizing(WechatAuthActivity activity, boolean authorizing) {
        activity.authorizing = authorizing;
    }

    public static void finishWithResult(WechatAuthActivity activity, AuthThirdResult result) {
        activity.setResult(result.result == AuthThirdResult.SUCCESS ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("auth_result", result));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishWithResult(this, AuthThirdResult.cancel(null, "cancelled"));
    }
}
