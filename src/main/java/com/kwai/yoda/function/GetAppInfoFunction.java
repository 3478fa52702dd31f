package com.kwai.yoda.function;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONObject;

/** system.getAppInfo: the app's package, name and version. */
public class GetAppInfoFunction extends YodaBridgeFunction {

    public GetAppInfoFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        Context context = mWebView.getContext();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            throw new YodaException(RESULT_FAILED, e.getMessage());
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        JSONObject data = new JSONObject();
        data.put("packageName", context.getPackageName());
        data.put("appName", appInfo == null ? "" : String.valueOf(context.getPackageManager().getApplicationLabel(appInfo)));
        data.put("appVersion", info.versionName);
        data.put("versionCode", info.versionCode);
        callBackSuccess(namespace, command, params, callbackId, data);
    }
}
