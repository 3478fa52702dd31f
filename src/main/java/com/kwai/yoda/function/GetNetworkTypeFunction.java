package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.util4.NetworkUtils2;

import org.json.JSONObject;

/** system.getNetworkType: {"net": "WIFI" | mobile subtype such as "LTE" | "NONE" | "unknown"}. */
public class GetNetworkTypeFunction extends YodaBridgeFunction {

    public GetNetworkTypeFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject data = new JSONObject();
        data.put("net", NetworkUtils2.getNetworkType(mWebView.getContext()));
        callBackSuccess(namespace, command, params, callbackId, data);
    }
}
