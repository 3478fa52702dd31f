package com.kwai.yoda.function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONObject;

/**
 * tool.launchApp {"scheme": uri} or {"android": package name}: opens the other app by its scheme,
 * or starts its launcher activity.
 */
public class LaunchAppFunction extends YodaBridgeFunction {

    public LaunchAppFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        String scheme = json.optString("scheme", null);
        String packageName = json.optString("android", null);
        Context context = mWebView.getContext();
        Intent intent = null;
        if (!TextUtils.isEmpty(scheme)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
        } else if (!TextUtils.isEmpty(packageName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            throw new YodaException(RESULT_PARAMS_ERROR, "scheme and android are empty");
        }
        if (intent == null) {
            throw new YodaException(RESULT_FAILED, "app not installed");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            throw new YodaException(RESULT_FAILED, "cannot open the app");
        }
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
