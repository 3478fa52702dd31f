package app.sdk.yoda.function;

import org.json.JSONObject;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setTopBarStyle {"position", "backgroundColor", "borderBottomColor", ...}: sets the top bar's position and colours. */
public class TopBarStyle extends YodaBridgeFunction {

    public TopBarStyle(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        if (mWebView.getRunTimeState() != null) {
            if (json.has("position")) {
                mWebView.getRunTimeState().setTopBarPosition(json.optString("position"));
            }
            if (json.has("backgroundColor")) {
                mWebView.getRunTimeState().setTopBarBgColor(json.optString("backgroundColor"));
            }
            if (json.has("borderBottomColor")) {
                mWebView.getRunTimeState().setTopBarBorderColor(json.optString("borderBottomColor"));
            }
        }
        ManagerDispatcher.setTitle(mWebView, json.toString());
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
