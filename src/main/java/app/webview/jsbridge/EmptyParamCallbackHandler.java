/*
 * Holds a callback name and result chosen by native code and passes them to callJs on the UI
 * thread. JsBridge.evaluateJs uses it, so native results reach the page through the same host
 * check as page calls.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JSEmptyParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.helper.StringUtils2;

public class EmptyParamCallbackHandler extends BaseJsHandler<JSEmptyParam> {
    private final JsBridge bridge;
    private final String callback;
    private final Object result;

    public EmptyParamCallbackHandler(JsBridge bridge, Context context, KwaiWebView webView, String callback, Object result) {
        super(context, webView);
        this.bridge = bridge;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void handle(JSEmptyParam model) {
        // Returns without calling back unless the bridge's web view reports that it is still
        // loading.
        if (!bridge.webView.isLoading()) return;

        if (!StringUtils2.isEmpty(this.callback)) {
            callJs(callback, result);
        }
    }
}
