/*
 * Receives the page's reported content height and forwards it to the bridge's event listener,
 * converted to device pixels.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JSContentHeightParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.res.JsPlugin;

public class ContentHeightHandler extends JsInvokeHandler<JSContentHeightParam> {
    public ContentHeightHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JSContentHeightParam jsContentHeightParam) {
        JsBridge bridge = bridgeHandlers.bridge;
        JsPlugin.EventListener listener = bridge.eventListener;
        // Heights of zero or below are dropped, and no reply is sent to the page either way. The
        // height is scaled by the display density and truncated by the int cast: 300 at density
        // 2.75 gives 825.
        if (listener != null && jsContentHeightParam.contentHeight > 0) {
            listener.onEvent("EVENTHANDLER_GET_REAL_CONTENT_HEIGHT",(int)(jsContentHeightParam.contentHeight * bridge.context.getResources().getDisplayMetrics().density));
        }
    }
}
