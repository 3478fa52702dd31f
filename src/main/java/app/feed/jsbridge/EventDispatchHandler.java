package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JSEmptyParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * Sends a native event to the page function the page registered for it (addNotificationObserver);
 * nothing is sent when the page registered none.
 */
public class EventDispatchHandler extends JsInvokeHandler<JSEmptyParam> {
    public final JsBridge bridge;
    public final String event;
    public final Object data;

    public EventDispatchHandler(JsBridge bridge, Context context, KwaiWebView webView, String event, Object data) {
        super(context, webView);
        this.bridge = bridge;
        this.event = event;
        this.data = data;
    }

    @Override
    public void handleResult(JSEmptyParam result) {
        String callback = JsBridge.getParamCache(bridge).get(event);
        if (callback != null) {
            callJsFunction(callback, data);
        }
    }
}
