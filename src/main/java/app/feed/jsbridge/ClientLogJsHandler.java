/*
 * Hands the page's log parameters to the bridge's logger callback when one is set, then always
 * replies success, so a missing logger is invisible to the page.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsClientLogParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.net.captcha.callback.ResultCallback;

public class ClientLogJsHandler extends JsInvokeHandler<JsClientLogParam> {
    public final JsBridge.JsApi api;

    public ClientLogJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsClientLogParam data) throws Exception {
        final ResultCallback logger = api.bridge.logger;
        if (logger != null) {
            logger.onResult(data.params);
        }
        callJsFunction(data.callback, new JsSuccessResult());
    }
}
