/*
 * Closes the hosting activity when the page asks to exit the web view; the parsed model is unused,
 * and JsBridge passes null JSON.
 */
package app.webview.jsbridge;

import android.app.Activity;
import android.content.Context;

import com.velbeno.drabelia.webview.JsCallbackParams;
import com.velbeno.drabelia.webview.KwaiWebView;

public class ExitWebViewHandler extends BaseJsHandler<JsCallbackParams> {
    private final JsBridge bridge;

    public ExitWebViewHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsCallbackParams model) throws Exception {
        // The instanceof test is also false for a null context, and then nothing happens.
        if (this.bridge.context instanceof Activity) {
            this.bridge.context.finish();
        }
    }
}
