/*
 * Handles a bridge call from the web page: it records any given title on the web view's runtime
 * state, passes all parameters to the title-bar reset, then reports success.
 */
package app.sdk.yoda.function;

import org.json.JSONObject;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setTitle {"title", "textColor"}: sets the title of the top bar. */
public class EmotionPresenter extends YodaBridgeFunction {

    public EmotionPresenter(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        // The title is stored only if runtime state exists and the key is present, but the bar is
        // reset in every case.
        if (mWebView.getRunTimeState() != null && json.has("title")) {
            mWebView.getRunTimeState().setTitle(json.optString("title"));
        }
        ManagerDispatcher.resetTitleBar(json.toString(), mWebView);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
