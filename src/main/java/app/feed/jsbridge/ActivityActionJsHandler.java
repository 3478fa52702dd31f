/*
 * Answers a page's action request by opening an ActionDialog over the bridge's Activity, and lets
 * ActionResultCallback report the outcome to the page later. The bridge context must be an
 * Activity, or the cast throws ClassCastException.
 */
package app.feed.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import base.client.app.common.dialog.ActionDialog;
import app.res.JsInvokeHandler;

public class ActivityActionJsHandler extends JsInvokeHandler<JsActionParam> {
    public final JsBridge.JsApi api;

    public ActivityActionJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(final JsActionParam data) throws Exception {
        ActionDialog.Companion.show((Activity) api.bridge.context, new ActionResultCallback(this, data));
    }
}
