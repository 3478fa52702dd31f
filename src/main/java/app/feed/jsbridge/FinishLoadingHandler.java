/*
 * Lets the web page tell the host to hide its loading state. It forwards the request param to the
 * event listener, then answers the page with success.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsFinishLoadingParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.res.JsPlugin;

/**
 * 隐藏loading事件
 */
public class FinishLoadingHandler extends JsInvokeHandler<JsFinishLoadingParam>{
    public FinishLoadingHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsFinishLoadingParam jsFinishLoadingParam) {
        JsPlugin.EventListener listener = bridgeHandlers.bridge.eventListener;
        if (listener != null) {
            listener.onEvent("EVENTHANDLER_FINISH_LOADING",jsFinishLoadingParam);
        }
        // The success reply is sent even when no event listener is attached, so the page cannot
        // tell whether the event was delivered.
        callJsFunction(jsFinishLoadingParam.callback,new JsSuccessResult());
    }
}
