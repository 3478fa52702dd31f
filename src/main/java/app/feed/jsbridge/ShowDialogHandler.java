/*
 * Forwards a page request to show a web dialog to the bridge's event listener, passing the param
 * as the event payload.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JSEmptyParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.res.JsPlugin;

public class ShowDialogHandler extends JsInvokeHandler<JSEmptyParam>{
    public ShowDialogHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JSEmptyParam jsEmptyParam) {
        JsPlugin.EventListener listener = bridgeHandlers.bridge.eventListener;
        // Without a listener the request is dropped, and no reply is sent to the page.
        if (listener != null) {
            listener.onEvent("EVENTHANDLER_SHOW_WEB_DIALOG",jsEmptyParam);
        }
    }
}
