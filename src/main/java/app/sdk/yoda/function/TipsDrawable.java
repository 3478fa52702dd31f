package app.sdk.yoda.function;

import com.kwai.yoda.bridge.YodaException;

import org.json.JSONObject;

import app.util4.JsonUtils;
import app.yoda.logger.YodaEventLogger;

import java.util.HashMap;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** tool.setClientLog {"key" or "type", ...}: hands the page's client log to the yoda event log. */
public class TipsDrawable extends YodaBridgeFunction {

    public TipsDrawable(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        String key = json.optString("key", json.optString("type", null));
        if (android.text.TextUtils.isEmpty(key)) {
            throw new YodaException(RESULT_PARAMS_ERROR, "key is empty");
        }
        YodaEventLogger.logEvent("yoda_h5", key, new HashMap<>(JsonUtils.toMap(json)));
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
