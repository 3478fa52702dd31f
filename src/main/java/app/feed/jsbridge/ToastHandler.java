/*
 * Shows the text the web page sends as a toast. No reply is sent back to the page.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsToastParams;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * 弹出toast
 */
public class ToastHandler extends JsInvokeHandler<JsToastParams>{
    public ToastHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
       super(context, webView);
       this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsToastParams jsToastParams) throws Exception {
        ToastUtil.showToast(jsToastParams.text);
    }
}
