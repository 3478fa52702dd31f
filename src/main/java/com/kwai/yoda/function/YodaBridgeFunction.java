package com.kwai.yoda.function;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.kit.webview.handler.BridgeHandler;
import app.yoda.logger.YodaEventLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system function of a Yoda web view. It answers the page's callback with a JSON object whose
 * "result" is 1 on success; failures are thrown as YodaException and answered by the bridge.
 */
public abstract class YodaBridgeFunction extends BridgeHandler {

    public static final int RESULT_OK = 1;
    public static final int RESULT_FAILED = 125002;
    public static final int RESULT_PARAMS_ERROR = 125007;

    public final YodaBaseWebView mWebView;

    public YodaBridgeFunction(YodaBaseWebView webView) {
        mWebView = webView;
    }

    /** The call's parameters as a JSON object; empty when the page sent none. */
    public static JSONObject parseParams(String params) throws YodaException {
        if (TextUtils.isEmpty(params)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            throw new YodaException(RESULT_PARAMS_ERROR, "params is not a json object");
        }
    }

    /** A required string parameter. */
    public static String requireString(JSONObject params, String key) throws YodaException {
        String value = params.optString(key, null);
        if (TextUtils.isEmpty(value)) {
            throw new YodaException(RESULT_PARAMS_ERROR, key + " is empty");
        }
        return value;
    }

    /** Answers the call with result 1 and the given fields (none when data is null). */
    public void callBackSuccess(String namespace, String command, String params, String callbackId, JSONObject data) {
        JSONObject result = data != null ? data : new JSONObject();
        try {
            result.put("result", RESULT_OK);
        } catch (JSONException e) {
            // "result" with an int is always accepted
        }
        if (mWebView != null && mWebView.getJavascriptBridge() != null) {
            mWebView.getJavascriptBridge().sendCallback(callbackId, result.toString());
        }
        YodaEventLogger.reportInvokeEvent(mWebView, mInvokeTime, namespace, command, params, RESULT_OK, null);
    }
}
