package app.sdk.yoda.function;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaException;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** webview.close: closes the page's activity. */
public class Close extends YodaBridgeFunction {

    public Close(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        Activity activity = mWebView.getWebViewActivity();
        if (activity == null) {
            throw new YodaException(RESULT_FAILED, "no activity");
        }
        callBackSuccess(namespace, command, params, callbackId, null);
        activity.finish();
    }
}
