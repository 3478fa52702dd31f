package com.kwai.yoda.function;

import android.os.Build;
import android.util.DisplayMetrics;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.util4.UiUtils;

import org.json.JSONObject;

import java.util.Locale;

/** system.getDeviceInfo: the phone's maker, model, system version, screen and locale. */
public class GetDeviceInfoFunction extends YodaBridgeFunction {

    public GetDeviceInfoFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        DisplayMetrics metrics = mWebView.getContext().getResources().getDisplayMetrics();
        JSONObject data = new JSONObject();
        data.put("manufacturer", Build.MANUFACTURER);
        data.put("model", Build.MODEL);
        data.put("system", "ANDROID");
        data.put("systemVersion", Build.VERSION.RELEASE);
        data.put("apiLevel", Build.VERSION.SDK_INT);
        data.put("screenWidth", metrics.widthPixels);
        data.put("screenHeight", metrics.heightPixels);
        data.put("density", metrics.density);
        data.put("statusBarHeight", UiUtils.getStatusBarHeightDp(mWebView.getContext()));
        data.put("locale", Locale.getDefault().toString());
        callBackSuccess(namespace, command, params, callbackId, data);
    }
}
