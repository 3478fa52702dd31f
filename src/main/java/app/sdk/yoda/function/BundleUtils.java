package app.sdk.yoda.function;

import app.sdk.yoda.event.PageLoadTracker;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** event.removeEventListener {"type"}: the page stops listening to events of the type (all types when none is given). */
public class BundleUtils extends YodaBridgeFunction {

    public BundleUtils(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        String type = parseParams(params).optString("type", null);
        PageLoadTracker.getInstance().removeEventListener(mWebView, android.text.TextUtils.isEmpty(type) ? null : type);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}
