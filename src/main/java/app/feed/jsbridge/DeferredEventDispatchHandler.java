package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JSEmptyParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * Sends a native event (such as "player.status" or "webView.viewDidAppear") to the page's router
 * entry of the same name; the page ignores it when it has no such entry.
 */
public class DeferredEventDispatchHandler extends JsInvokeHandler<JSEmptyParam> {
    public final JsBridge bridge;
    public final String event;
    public final Object data;

    public DeferredEventDispatchHandler(JsBridge bridge, Context context, KwaiWebView webView, String event, Object data) {
        super(context, webView);
        this.bridge = bridge;
        this.event = event;
        this.data = data;
    }

    @Override
    public void handleResult(JSEmptyParam result) {
        callJsFunction(event, data);
    }
}
