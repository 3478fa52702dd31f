package app.sdk.yoda.function;

import com.kwai.yoda.model.ToastParams;

import app.util4.GsonUtils;
import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.toast {"type", "text"}: shows a toast over the page. */
public class Toast extends YodaBridgeFunction {

    public Toast(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        requireString(parseParams(params), "text");
        ToastParams toastParams = GsonUtils.fromJson(params, ToastParams.class);
        ManagerDispatcher.showToast(mWebView, toastParams);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
