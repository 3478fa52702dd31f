package app.sdk.yoda.function;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setStatusBarStyle: sets the status bar's colours. */
public class StatusBarStyle extends YodaBridgeFunction {

    public StatusBarStyle(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        parseParams(params);
        ManagerDispatcher.setStatusBarStyle(mWebView, params);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
