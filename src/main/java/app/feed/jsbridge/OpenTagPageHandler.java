/*
 * Forwards a page request to open a tag page to the bridge's event listener, passing only the tag.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsOpenTagPageParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;
import app.res.JsPlugin;

/**
 * 打开标签页
 */
public class OpenTagPageHandler extends JsInvokeHandler<JsOpenTagPageParam>{
    public OpenTagPageHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;


    @Override
    public void handleResult(JsOpenTagPageParam jsOpenTagPageParam) throws Exception {
        // A null param or a missing listener makes the call a no-op. No reply is ever sent to the
        // page.
        if (jsOpenTagPageParam != null) {
            JsPlugin.EventListener listener = bridgeHandlers.bridge.eventListener;
            if (listener != null) {
                listener.onEvent("EVENTHANDLER_OPEN_TAG_PAGE",jsOpenTagPageParam.tag);
            }
        }
    }


}
