package com.kwai.yoda.function;

import android.content.pm.PackageManager;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONObject;

/** tool.checkAppInstalled {"android": package name}: {"installed": true|false}. */
public class CheckAppInstalledFunction extends YodaBridgeFunction {

    public CheckAppInstalledFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        String packageName = requireString(parseParams(params), "android");
        boolean installed;
        try {
            mWebView.getContext().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        JSONObject data = new JSONObject();
        data.put("installed", installed);
        callBackSuccess(namespace, command, params, callbackId, data);
    }
}
