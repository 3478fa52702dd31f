/*
 * Finishes the Activity that hosts the bridge at the page's request; if the bridge context is not
 * an Activity, nothing happens. No reply is sent to the page's callback in either case.
 */
package app.feed.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

public class CloseActivityJsHandler extends JsInvokeHandler<JsActionParam> {
    public final JsBridge.JsApi api;

    public CloseActivityJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsActionParam data) throws Exception {
        Context c = api.bridge.context;
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            activity.finish();
        }
    }
}
