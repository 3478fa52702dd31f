/*
 * Handles the page's back request by stepping back in the web view history when there is any, and
 * otherwise finishing the hosting activity.
 */
package app.webview.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.velbeno.drabelia.webview.JsCallbackParams;
import com.velbeno.drabelia.webview.KwaiWebView;

public class PopBackHandler extends BaseJsHandler<JsCallbackParams> {
    private final JsBridge bridge;

    public PopBackHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsCallbackParams model) throws Exception {
        if (this.bridge.webView.canGoBack()) {
            this.bridge.webView.goBack();
        }else if (this.bridge.context instanceof Activity) {
            this.bridge.context.finish();
        }
    }
}
