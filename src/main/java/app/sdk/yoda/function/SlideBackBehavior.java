package app.sdk.yoda.function;

import org.json.JSONObject;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setSlideBackBehavior {"type": "default" | "none"}: whether a swipe closes the page. */
public class SlideBackBehavior extends YodaBridgeFunction {

    public SlideBackBehavior(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        if (mWebView.getRunTimeState() != null && json.has("type")) {
            mWebView.getRunTimeState().setSlideBackBehavior(json.optString("type"));
        }
        ManagerDispatcher.setSlideBehavior(mWebView, json.toString());
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
