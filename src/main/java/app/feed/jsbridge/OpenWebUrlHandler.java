/*
 * Opens the URL the web page supplies through WebViewActivity, using the bridge's context.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.common.webview.model.JsWebUrlParams;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * 打开链接
 */
public class OpenWebUrlHandler extends JsInvokeHandler<JsWebUrlParams>{
    public OpenWebUrlHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsWebUrlParams params) throws Exception {
        // The URL is passed as given, and no reply goes back to the page.
        WebViewActivity.open(bridgeHandlers.bridge.context,params.url);
    }

}
