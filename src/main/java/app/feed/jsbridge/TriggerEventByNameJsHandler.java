/*
 * Stores the page's callback in the bridge's parameter cache, keyed by the event name, for later
 * lookup by that name. No reply is sent at this point.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsTriggerEventParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

/**
 * 自定义事件触发
 */
public class TriggerEventByNameJsHandler extends JsInvokeHandler<JsTriggerEventParam> {
    public final JsBridge.JsApi api;

    public TriggerEventByNameJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsTriggerEventParam data) {
        JsBridge.getParamCache(api.bridge).put(data.name, data.callback);
    }
}
