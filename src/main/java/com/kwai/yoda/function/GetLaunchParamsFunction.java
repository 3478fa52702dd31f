package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.model.LaunchModel;

import org.json.JSONException;
import org.json.JSONObject;

/** webview.getLaunchParams: the url, biz id and data the page was opened with. */
public class GetLaunchParamsFunction extends YodaBridgeFunction {

    public GetLaunchParamsFunction(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        LaunchModel model = mWebView.getLaunchModel();
        if (model == null) {
            throw new YodaException(RESULT_FAILED, "no launch model");
        }
        JSONObject data = new JSONObject();
        data.put("url", model.getUrl());
        data.put("bizId", model.getBizId());
        putJson(data, "data", model.getDataParams());
        putJson(data, "launchOptions", model.getLaunchOptions());
        callBackSuccess(namespace, command, params, callbackId, data);
    }

    private static void putJson(JSONObject target, String key, String json) throws JSONException {
        if (json == null) {
            return;
        }
        try {
            target.put(key, new JSONObject(json));
        } catch (JSONException notAnObject) {
            target.put(key, json);
        }
    }
}
