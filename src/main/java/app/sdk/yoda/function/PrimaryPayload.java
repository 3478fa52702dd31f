package app.sdk.yoda.function;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaException;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** webview.backOrClose: goes back in the page history, or closes the page's activity when there is none. */
public class PrimaryPayload extends YodaBridgeFunction {

    public PrimaryPayload(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        if (mWebView.canGoBack()) {
            callBackSuccess(namespace, command, params, callbackId, null);
            mWebView.goBack();
            return;
        }
        Activity activity = mWebView.getWebViewActivity();
        if (activity == null) {
            throw new YodaException(RESULT_FAILED, "no activity");
        }
        callBackSuccess(namespace, command, params, callbackId, null);
        activity.finish();
    }
}
