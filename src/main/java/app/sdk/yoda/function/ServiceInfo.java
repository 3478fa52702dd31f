package app.sdk.yoda.function;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.removeTopBarButton {"buttonId"}: hides a button of the top bar. */
public class ServiceInfo extends YodaBridgeFunction {

    public ServiceInfo(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        requireString(parseParams(params), "buttonId");
        ManagerDispatcher.updateTitleBar(params, mWebView);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
