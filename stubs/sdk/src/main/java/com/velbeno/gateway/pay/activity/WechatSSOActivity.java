// Stand-in for the maker's gateway pay SDK screen (com.velbeno.gateway.pay.activity.WechatSSOActivity), which no
// registry serves. Binding a WeChat pay account is a plain stand-in: the screen ends with BindResult cancel.
package com.velbeno.gateway.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gateway.pay.response.BindResult;

public class WechatSSOActivity extends Activity {

    private boolean binding;
    private String appId;
    private String extraParams;

    public static void setBinding(WechatSSOActivity activity, boolean binding) {
        activity.binding = binding;
    }

    public static String getAppId(WechatSSOActivity activity) {
        return activity.appId;
    }

    public static String getExtraParams(WechatSSOActivity activity) {
        return activity.extraParams;
    }

    /** The gateway that would bind the code is not part of this build: the bind is refused. */
    public static void bindWithCode(WechatSSOActivity activity, String appId, String code, String extraParams) {
        finishWithResult(activity, BindResult.fail("pay gateway not available"));
    }

    public static void finishWithResult(WechatSSOActivity activity, BindResult result) {
        activity.setResult(result.result == BindResult.SUCCESS ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("bind_result", result));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("app_id");
        extraParams = getIntent().getStringExtra("extra_params");
        finishWithResult(this, BindResult.cancel(null));
    }
}
